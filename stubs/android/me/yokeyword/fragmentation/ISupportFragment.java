// Stand-in for Fragmentation's ISupportFragment: the type of the fragments the stack holds; every one is a SupportFragment.
package me.yokeyword.fragmentation;

public interface ISupportFragment {
}
