// Stand-in for Fragmentation's ISupportFragment (obfuscated g.b.a.c_2): the type of the fragments the stack holds; every one is a j_2.
package g.b.a;

public interface c_2 {
}
