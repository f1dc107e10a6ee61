// Stand-in for Fragmentation's ResultRecord: kept in a started fragment's arguments under "fragment_arg_result_record"; resultCode and resultBundle are handed to the starter's onFragmentResult when the fragment is popped.
package me.yokeyword.fragmentation.helper.internal;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;

public class ResultRecord implements Parcelable {
    public int requestCode;
    public int resultCode;
    public Bundle resultBundle;
    /** The fragment that asked for the result (not parcelled). */
    public transient Fragment from;

    public ResultRecord() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(requestCode);
        out.writeInt(resultCode);
        out.writeBundle(resultBundle);
    }

    public static final Creator<ResultRecord> CREATOR = new Creator<ResultRecord>() {
        @Override
        public ResultRecord createFromParcel(Parcel in) {
            ResultRecord record = new ResultRecord();
            record.requestCode = in.readInt();
            record.resultCode = in.readInt();
            record.resultBundle = in.readBundle(ResultRecord.class.getClassLoader());
            return record;
        }

        @Override
        public ResultRecord[] newArray(int size) {
            return new ResultRecord[size];
        }
    };
}
