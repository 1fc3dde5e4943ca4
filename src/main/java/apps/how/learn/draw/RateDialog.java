/*
 * Counts app launches in the private "rate_app" preferences and, from the fifteenth launch on,
 * shows a dialog asking the user to rate the app in the store. maybeShowRateDialog increments the
 * count, stores the first-launch time once, and applies its edits. It passes its editor to
 * showRateDialog, so the rate and never buttons can set dontshowagain. Once that flag is set,
 * later calls return at once. The remind-later button only closes the dialog, so it appears again
 * on the next launch.
 */
package apps.how.learn.draw;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.support.v7.app.AlertDialog;

public class RateDialog {

    public static void maybeShowRateDialog(Context context) {
        SharedPreferences sp =
                context.getSharedPreferences("rate_app", Context.MODE_PRIVATE);

        // Once the flag is set, launches are no longer counted either.
        if (sp.getBoolean("dontshowagain", false)) {
            return;
        }
        SharedPreferences.Editor editor = sp.edit();

        // التحقق كم مرة فتح المستخدم البرنامج.
        long launch_count = sp.getLong("launch_count", 0) + 1;
        // Stores the count including this launch: a stored 14 becomes 15, and the dialog shows.
        editor.putLong("launch_count", launch_count);

        // الحصول على تاريخ أول الإطلاق
        Long date_firstLaunch = sp.getLong("date_first_launch", 0);
        // 0 is the default for a missing key, so the time is stored on the first launch only.
        if (date_firstLaunch == 0) {
            date_firstLaunch = System.currentTimeMillis();
            editor.putLong("date_first_launch", date_firstLaunch);
        }

        // The count keeps rising, so every launch from the fifteenth on shows the dialog until
        // dontshowagain is set.
        if (launch_count >= 15) {
            if (System.currentTimeMillis() >= date_firstLaunch) {
                showRateDialog(context, editor);
            }
        }

        // show() does not wait for a button, so these edits are applied while the dialog is still
        // open.
        editor.apply();
    }

    private static void showRateDialog(final Context context, final SharedPreferences.Editor editor) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.CustomAlertDialog);

        builder.setMessage("شكرا لإستخدامك برنامج تعليم الرسم ثلاثي الأبعاد خذ من وقتك برهة وقم بتقييمه, اضغط على زر التقييم بالأسفل وسيقوم بتحويلك إلى متجر الأندرويد .")
                .setTitle(" قيم تعليم الرسم ")
                .setIcon(context.getApplicationInfo().icon)
                .setCancelable(false)
                .setPositiveButton("قيم الآن", new DialogInterface.OnClickListener() {
                    // commit writes the flag at once, before the user leaves for the store.
                    public void onClick(DialogInterface dialog, int id) {
                        editor.putBoolean("dontshowagain", true);
                        editor.commit();
                        // The market: link throws ActivityNotFoundException when no app can open
                        // it; the flag is already saved, so the dialog still won't return.
                        try {
                            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=apps.how.learn.draw")));
                        } catch (ActivityNotFoundException anfe) {
                        }
                        dialog.dismiss();
                    }
                })

                .setNeutralButton("ذكرني لاحقا", new DialogInterface.OnClickListener() {
                    // Leaves dontshowagain unset, so the next qualifying launch shows the dialog
                    // again.
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                })

                .setNegativeButton("لا تذكرني آبدا", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        if (editor != null) {
                            editor.putBoolean("dontshowagain", true);
                            editor.commit();
                        }
                        dialog.dismiss();
                    }
                });
        // setCancelable(false) means the dialog closes only through one of its three buttons.
        AlertDialog alertDialog = builder.create();
        alertDialog.show();

    }
}
