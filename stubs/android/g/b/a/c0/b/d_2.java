// Stand-in for Fragmentation's ResultRecord (obfuscated g.b.a.c0.b.d_2): kept in a started fragment's arguments under "fragment_arg_result_record"; b (result code) and c (data) are handed to the starter's onFragmentResult when the fragment is popped.
package g.b.a.c0.b;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;

public class d_2 implements Parcelable {
    public int requestCode;
    public int b;
    public Bundle c;
    /** The fragment that asked for the result (not parcelled). */
    public transient Fragment from;

    public d_2() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(requestCode);
        out.writeInt(b);
        out.writeBundle(c);
    }

    public static final Creator<d_2> CREATOR = new Creator<d_2>() {
        @Override
        public d_2 createFromParcel(Parcel in) {
            d_2 record = new d_2();
            record.requestCode = in.readInt();
            record.b = in.readInt();
            record.c = in.readBundle(d_2.class.getClassLoader());
            return record;
        }

        @Override
        public d_2[] newArray(int size) {
            return new d_2[size];
        }
    };
}
