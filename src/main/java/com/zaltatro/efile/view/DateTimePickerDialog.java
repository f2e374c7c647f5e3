/*
 * Shows an AlertDialog with a 24-hour time picker and a date picker, and turns the chosen moment
 * into milliseconds for the listener. Before showing, the NumberPickers inside both pickers are
 * found recursively and narrowed. On OK, the selection is formatted as digits, the device's
 * current zone offset is appended, TimeUtils.getDateTimeStamp parses the result, and the value
 * goes to iDialogListener together with the object given at construction. The created dialog is
 * kept in a field so that isShowing and stopDateTimeDialog can reach it.
 */
package com.zaltatro.efile.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TimePicker;

import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.interfaces.IDialogListener;
import com.zaltatro.efile.utils.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class DateTimePickerDialog {
    private static final String TAG = "DateTimePickerDialog==";

    private Object object;
    private IDialogListener iDialogListener;
    AlertDialog dateTimeDialog;


    public interface TimePickerDialogInterface {
        void positiveListener(Object object,long timeMill);
        void negativeListener();
    }


    /**
     * object is passed back unchanged in the OK callback so the caller can tell which item the
     * time belongs to.
     */
    public DateTimePickerDialog(IDialogListener iDialogListener, Object object) {
        this.iDialogListener = iDialogListener;
        this.object = object;
    }

    /**
     * Depth-first search: if a nested LinearLayout holds any pickers, that list is returned at
     * once. Otherwise the NumberPickers that are direct children of this group are returned. A
     * group with neither yields an empty list.
     */
    private List<NumberPicker> findNumberPicker(ViewGroup viewGroup) {
        List<NumberPicker> npList = new ArrayList<NumberPicker>();
        if (null != viewGroup) {
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                View child = viewGroup.getChildAt(i);
                if (child instanceof NumberPicker) {
                    npList.add((NumberPicker) child);
                } else if (child instanceof LinearLayout) {
                    List<NumberPicker> result = findNumberPicker((ViewGroup) child);
                    if (result.size() > 0) {
                        return result;
                    }
                }
            }
        }
        return npList;
    }

    private void resizeNumberPicker(NumberPicker np) {
        // Fixed width of 120 px with 10 px side margins, applied as LinearLayout params.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(120, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(10, 0, 10, 0);
        np.setLayoutParams(params);
        np.setFocusable(true);
    }

    private void resizePikcer(FrameLayout tp) {
        List<NumberPicker> npList = findNumberPicker(tp);
        for (NumberPicker np : npList) {
            resizeNumberPicker(np);
        }
    }

    public boolean isShowing() {
        // False both before the first show and after stopDateTimeDialog has cleared the field.
        boolean res = (dateTimeDialog != null && dateTimeDialog.isShowing());
        return res;
    }

    public void showDateAndTimePickerDialog(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View dateTimeLayout = inflater.inflate(R.layout.dialog_datatimerpicker_layout, null);

        final TimePicker mTimePicker = (TimePicker) dateTimeLayout.findViewById(R.id.time_picker);
        final DatePicker mDatePicker = (DatePicker) dateTimeLayout.findViewById(R.id.date_picker);

        mTimePicker.setIs24HourView(true);

        // Resizing runs before the dialog is built, so the narrowed layout is what is shown first.
        resizePikcer(mTimePicker);
        resizePikcer(mDatePicker);

        AlertDialog.Builder dateTimeDialogBuilder = new AlertDialog.Builder(context);

        dateTimeDialogBuilder.setPositiveButton(context.getString(R.string.dialog_ok_str), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Year, then month, day, hour, minute and a fixed 00 seconds, each zero-padded to
                // two digits. getMonth is zero-based, so it needs + 1.
                String dateTime = String.format("%d%02d%02d%02d%02d%02d",
                        mDatePicker.getYear(),
                        (mDatePicker.getMonth() + 1),
                        mDatePicker.getDayOfMonth(),
                        mTimePicker.getHour(),
                        mTimePicker.getMinute(),
                        0);

                Date now = new Date();
                // "Z" formats the default zone's offset at the current moment, for example +0800;
                // it is appended after a space.
                SimpleDateFormat sdf = new SimpleDateFormat("Z");//设置时区
                sdf.setTimeZone(TimeZone.getDefault());
                String hms = sdf.format(now); //时区信息
                String s = dateTime + " " + hms;

                long timeMills = TimeUtils.getDateTimeStamp(s);
                iDialogListener.iClickDateTimeOk(object, timeMills);
           }
        });

        dateTimeDialogBuilder.setNegativeButton(context.getString(R.string.dialog_cancel_str), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        dateTimeDialogBuilder.setView(dateTimeLayout);
        dateTimeDialog = dateTimeDialogBuilder.create();
        dateTimeDialog.show();
    }

    /**
     * The field is cleared only when the dialog was showing; a dismissed but non-null dialog is
     * left in place.
     */
    public void stopDateTimeDialog() {
        if(isShowing()) {
            dateTimeDialog.dismiss();
            dateTimeDialog = null;
        }
    }

}
