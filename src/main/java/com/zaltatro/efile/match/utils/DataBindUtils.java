/*
 * Static helpers that put Matches data onto views: an asynchronous image load, score text in two
 * styles, and a status label picked from a status code of 0 to 4. A score1 of -1 is treated
 * throughout as "no score yet". Status 0 is further split by score and current minute into empty
 * or on-time text, a minute mark, or the end label.
 */
package com.zaltatro.efile.match.utils;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zaltatro.efile.R;
import com.zaltatro.efile.match.bean.Matches;

public class DataBindUtils {
    /**
     * 说明：异步加载图片
     */
    public static void setImagView(ImageView imageView, String imageUrl) {
        // Glide ties the request to the view's lifecycle and loads off the main thread before
        // setting the image.
        Glide.with(imageView)
                .load(imageUrl).into(imageView);
    }

    public static void setMatchScore(TextView tv, Matches matches) {
        if (matches != null) {
            String type;
            // Only score1 is checked for -1. For example, score1 3 and score2 1 give "( 3 : 1 )".
            if (matches.getScore1() == -1) {
                type = "( - : - )";
            } else {
                type = "( " + matches.getScore1() + " : " + matches.getScore2() + " )";
            }
            tv.setText(type);
        }
    }
    public static void setMatchScoreAlphasat(TextView tv, Matches matches) {
        if (matches != null) {
            String type;
            if (matches.getScore1() == -1) {
                type = "-   VS   -";
            } else {
                type = matches.getScore1() + "   VS   " + matches.getScore2();
            }
            tv.setText(type);
        }
    }
    public static void setMatchStatus(TextView tv, Matches matches) {
        if (matches != null) {
            String type;
            // A status outside 0 to 4 leaves the text view unchanged.
            switch (matches.getStatus()) {
                case 0:
                    if (matches.getScore1() == -1) {
                        type = "";
                    } else {
                        if (matches.getCurrent_minute() != 0) {
                            type = matches.getCurrent_minute() + "'";
                        } else {
                            // Minute 0 with a real score is shown as ended. The break skips the
                            // setText(type) below, where type would be unassigned.
                            tv.setText(R.string.status_end);
                            break;
                        }
                    }
                    tv.setText(type);
                    break;
                case 1:
                    tv.setText(R.string.status_1);
                    break;
                case 2:
                    tv.setText(R.string.status_2);
                    break;
                case 3:
                    tv.setText(R.string.status_3);
                    break;
                case 4:
                    tv.setText(R.string.status_4);
                    break;
            }
        }
    }

    /**
     * Unlike setMatchStatus, this has no null check, and an unscored status-0 match shows the
     * on-time string instead of empty text.
     */
    public static void setMatchStatusPublic(TextView tv, Matches match) {

        switch (match.getStatus()) {
            case 0:
                if (match.getScore1() == -1) {
                    tv.setText(R.string.status_ontime);
                }else {
                    if (match.getCurrent_minute() != 0) {
                        // For example, minute 67 shows as "67'".
                        tv.setText(match.getCurrent_minute() + "'");
                    } else {
                        tv.setText(R.string.status_end);
                    }
                }
                break;
            case 1:
                tv.setText(R.string.status_1);
                break;
            case 2:
                tv.setText(R.string.status_2);
                break;
            case 3:
                tv.setText(R.string.status_3);
                break;
            case 4:
                tv.setText(R.string.status_4);
                break;
        }
    }

}
