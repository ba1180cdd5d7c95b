/*
 * Runs a calculator inside an ongoing notification by handling each button tap; every button's
 * broadcast carries its key as the intent action. onReceive edits the shared display string calc
 * and the flags hasdot and operator, which are static fields on NotifyActivity, and then
 * adddatainotification reposts the notification with the new text and fresh button intents. The
 * display keeps numbers apart with an operator padded by one space on each side, such as "12 + 3 *
 * 4". On "equl", calculateresult splits that text into a number list and an operator list,
 * calculation folds them with * and / first, and the result replaces the display.
 */
package com.nornedex.notificationtool.cp.ui.main.notify.calculator.receiver;

import static com.nornedex.notificationtool.cp.application.App.CHANNEL_ID;
import static com.nornedex.notificationtool.cp.ui.main.notify.NotifyActivity.CALCULATOR_ID;
import static com.nornedex.notificationtool.cp.ui.main.notify.NotifyActivity.calc;
import static com.nornedex.notificationtool.cp.ui.main.notify.NotifyActivity.hasdot;
import static com.nornedex.notificationtool.cp.ui.main.notify.NotifyActivity.operator;

import android.Manifest;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.widget.RemoteViews;

import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.nornedex.notificationtool.cp.R;
import com.nornedex.notificationtool.cp.preference.Pref;
import com.nornedex.notificationtool.cp.ui.main.notify.calculator.CalculatorActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives the broadcasts built by setintentval here and in CalculatorService. Calculator state
 * carries over between taps only because it lives in NotifyActivity's static fields, not in this
 * object.
 */
public class CalculatorNotificationReceiver extends BroadcastReceiver {
    Pref pref;

    @Override
    public void onReceive(Context context, Intent intent) {
        pref = new Pref();

        // Every intent arriving here must carry an action, because the action is compared with
        // equals directly.
        if (intent.getAction().equals("more")) {
        }
        else if (intent.getAction().equals("init")) {
            // "init" empties the display and shows an empty field, but leaves hasdot and operator
            // as they were.
            calc ="";
            adddatainotification(calc,context);
        }

        else if (intent.getAction().equals("1")) {
            setTextinfield("1", context);
        } else if (intent.getAction().equals("2")) {
            setTextinfield("2", context);
        } else if (intent.getAction().equals("3")) {
            setTextinfield("3", context);
        } else if (intent.getAction().equals("4")) {
            setTextinfield("4", context);
        } else if (intent.getAction().equals("5")) {
            setTextinfield("5", context);
        } else if (intent.getAction().equals("6")) {
            setTextinfield("6", context);
        } else if (intent.getAction().equals("7")) {
            setTextinfield("7", context);
        } else if (intent.getAction().equals("8")) {
            setTextinfield("8", context);
        } else if (intent.getAction().equals("9")) {
            setTextinfield("9", context);
        } else if (intent.getAction().equals("0")) {
            // A zero ends any pending operator, so the next operator is appended instead of
            // replacing the previous one.
            operator = false;
            // A division by zero leaves "Infinity", "-Infinity" or "NaN" on display. The next digit
            // starts a fresh number instead of being appended to it.
            if (calc.endsWith("Infinity") || calc.equals("NaN")) {
                calc = "";
            }
            // A lone "0" is dropped before the new zero is added, so pressing 0 on "0" keeps a
            // single "0" instead of "00".
            if (calc.length() == 1 && calc.charAt(0) == '0') {
                calc = "";
            }
            calc = calc + "0";
            adddatainotification(calc,context);
        } else if (intent.getAction().equals(".")) {
            // A dot is accepted only once per number. It is refused right after an operator, on an
            // empty display, and on "Infinity", "-Infinity" or "NaN".
            if (!hasdot && !operator && !TextUtils.isEmpty(calc) && !calc.endsWith("Infinity") && !calc.equals("NaN")) {
                calc = calc + ".";
                adddatainotification(calc, context);
                hasdot = true;
            }
        } else if (intent.getAction().equals("+")) {
            // Operators are refused on an empty display and on a display equal to "Infinity" in
            // any letter case.
            if (!TextUtils.isEmpty(calc) && calc.compareToIgnoreCase("Infinity") != 0) {
                // replace the trailing " x " operator if one was just entered
                if (operator) {
                    // Cuts the three characters of the previous " x " so the new operator replaces
                    // it; for example, "5 + " followed by "-" trims to "5" and then becomes "5 -
                    // ".
                    calc = (String) calc.subSequence(0, calc.length() - 3);
                }
                operator = true;
                // A new number starts after the operator, so it may take its own dot.
                hasdot = false;
                calc = calc + " + ";
                adddatainotification(calc, context);
            }

        } else if (intent.getAction().equals("-")) {
            if (!TextUtils.isEmpty(calc) && calc.compareToIgnoreCase("Infinity") != 0) {
                if (operator) {
                    calc = (String) calc.subSequence(0, calc.length() - 3);
                }
                operator = true;
                hasdot = false;
                calc = calc + " - ";
                adddatainotification(calc, context);
            }
        } else if (intent.getAction().equals("*")) {
            if (!TextUtils.isEmpty(calc) && calc.compareToIgnoreCase("Infinity") != 0) {
                if (operator) {
                    calc = (String) calc.subSequence(0, calc.length() - 3);
                }
                operator = true;
                hasdot = false;
                calc = calc + " * ";
                adddatainotification(calc, context);
            }
        } else if (intent.getAction().equals("/")) {
            if (!TextUtils.isEmpty(calc) && calc.compareToIgnoreCase("Infinity") != 0) {
                if (operator) {
                    calc = (String) calc.subSequence(0, calc.length() - 3);
                }
                operator = true;
                hasdot = false;
                calc = calc + " / ";
                adddatainotification(calc, context);
            }
        } else if (intent.getAction().equals("clear")) {
            // Clear resets all three pieces of shared state, so the next key acts as if on a fresh
            // calculator.
            hasdot = false;
            operator = false;
            calc = "";
            adddatainotification(calc, context);
        } else if (intent.getAction().equals("equl")) {
            calculateresult(context);
        }
    }


    /**
     * Appends a digit from 1 to 9. A lone "0" is replaced, so "0" then "7" shows "7", and an
     * Infinity or NaN result is discarded so the digit starts a new number. Clearing operator
     * means a later operator is appended instead of replacing one.
     */
    private void setTextinfield(String number, Context context) {
        operator = false;
        if (calc.length() == 1 && calc.charAt(0) == '0') {
            calc = "";
        }
        if (calc.endsWith("Infinity") || calc.equals("NaN")) {
            calc = "";

        }
        calc = calc + number;
        adddatainotification(calc,context);
    }

    private void calculateresult(Context context) {
        // Nothing is evaluated when the display is empty, ends in an operator, or reads
        // "Infinity".
        if (TextUtils.isEmpty(calc) || operator || calc.compareToIgnoreCase("Infinity") == 0) {
            Log.e("Tag", "Empty data.... ");
        } else {
            List<Double> numbers = new ArrayList<>();
            List<Character> operators = new ArrayList<>();

            // The added trailing space makes the last number end at a space like every other
            // number, so it gets flushed into numbers. It also keeps charAt(i + 1) in range,
            // because the last character is never a sign.
            String userInput = calc + " ";
            String number = "";

            // a sign directly followed by a digit belongs to the number, a spaced sign is an operator
            for (int i = 0; i < userInput.length(); i++) {
                // A character joins the current number if it is neither a space nor a sign, or if
                // it is a sign not followed by a space; that keeps a leading minus such as "-5"
                // from an earlier result attached to its number. Example "12 + 3": "1" and "2"
                // build "12", the space flushes 12.0, "+" sees a space next and is recorded as an
                // operator, and the final space flushes 3.0.
                if ((userInput.charAt(i) != ' ' && !isAnOperatorSign(userInput.charAt(i))) || (isAnOperatorSign(userInput.charAt(i)) && userInput.charAt(i + 1) != ' ')) {
                    number = number + userInput.charAt(i);
                } else if (number != "") {
                    numbers.add(Double.parseDouble(number));
                    number = "";
                } else if (isAnOperatorSign(userInput.charAt(i))) {
                    operators.add(userInput.charAt(i));
                }
            }

            // With no operator, such as a plain "7", the display is left unchanged.
            if (operators.size() > 0) {
                Double result = calculation(numbers, operators);
                String res = result.toString();

                // hasdot follows the result, so a second dot cannot be typed onto a value such as
                // "2.5".
                hasdot = doesItHasADot(res);
                // Double.toString gives a whole value as, for example, "24.0". The ".0" is cut to
                // show "24", and hasdot is cleared so a dot may still be typed.
                if (res.charAt(res.length() - 1) == '0' && res.charAt(res.length() - 2) == '.') {
                    res = res.substring(0, res.length() - 2);
                    hasdot = false;
                }

                operator = false;
                calc = res;
                Log.e("Tag", "Result : " + res);
                adddatainotification(calc,context);
            } else {
                Log.e("Tag", "operator zero..");
            }
        }
    }

    /**
     * Scans for any '.', so "Infinity" and "NaN" give false.
     */
    public boolean doesItHasADot(String result) {
        for (int i = 0; i < result.length(); i++) {
            if (result.charAt(i) == '.') {
                return true;
            }
        }
        return false;
    }

    /**
     * Reduces both lists in place and expects numbers to hold one more entry than operators; the
     * lists end with one number and no operators. Example: [12, 3, 4] with [+, *]. The first * is
     * at index 1, giving 12, which leaves [12, 12] and [+]; then + gives 24.
     */
    public Double calculation(List<Double> numbers, List<Character> operators) {
        Double result = 0.0;
        Double intermediateResult;

        // * and / are evaluated before + and -, left to right
        while (numbers.size() > 1) {
            boolean prioritizedOperatorFound = false;
            int prioritizedOperatorIterator = 0;


            for (int i = 0; i < operators.size(); i++) {
                if (operators.get(i) == '/' || operators.get(i) == '*') {
                    prioritizedOperatorFound = true;
                    prioritizedOperatorIterator = i;
                    break;
                }
            }

            // With no * or / left, the leftmost operator is applied, which evaluates + and - from
            // left to right.
            int index = prioritizedOperatorFound ? prioritizedOperatorIterator : 0;

            intermediateResult = doMath(numbers.get(index), numbers.get(index + 1), operators.get(index));

            result = intermediateResult;
            // The partial result overwrites the right operand, then the left operand and its
            // operator are removed, so the indices of both lists stay paired for the next pass.
            numbers.set(index + 1, intermediateResult);
            numbers.remove(index);
            operators.remove(index);
        }

        return result;
    }

    /**
     * Division by zero follows double arithmetic and gives Infinity, -Infinity or NaN instead of
     * throwing. Any character other than the four signs yields 0.
     */
    public double doMath(Double num1, double num2, char operator){
        switch (operator){
            case '+':
                return num1 + num2;
            case '-':
                return num1 - num2;
            case '*':
                return num1 * num2;
            case '/':
                return num1 / num2;
            default:
                return 0;
        }
    }

    public boolean isAnOperatorSign(char c) {
        return c == '+' || c == '-' || c == '/' || c == '*';
    }


    /**
     * Rebuilds both views and re-attaches every button intent on each update. Posting under
     * CALCULATOR_ID replaces the notification already shown, including the one CalculatorService
     * started in the foreground.
     */
    private void adddatainotification(String val,Context context) {
        RemoteViews smallRemoteview = new RemoteViews(context.getPackageName(), R.layout.notify_collapsed);
        RemoteViews bigRemoteview = new RemoteViews(context.getPackageName(), R.layout.notify_calculator_view);
        bigRemoteview.setTextViewText(R.id.edt1,val);

        // The more button opens CalculatorActivity instead of sending a broadcast back to this
        // receiver.
        bigRemoteview.setOnClickPendingIntent(R.id.more, setintentvalA("more",context));

        bigRemoteview.setOnClickPendingIntent(R.id.button1, setintentval("1",context));
        bigRemoteview.setOnClickPendingIntent(R.id.button2, setintentval("2",context));
        bigRemoteview.setOnClickPendingIntent(R.id.button3, setintentval("3",context));
        bigRemoteview.setOnClickPendingIntent(R.id.button4, setintentval("4",context));
        bigRemoteview.setOnClickPendingIntent(R.id.button5, setintentval("5",context));
        bigRemoteview.setOnClickPendingIntent(R.id.button6, setintentval("6",context));
        bigRemoteview.setOnClickPendingIntent(R.id.button7, setintentval("7",context));
        bigRemoteview.setOnClickPendingIntent(R.id.button8, setintentval("8",context));
        bigRemoteview.setOnClickPendingIntent(R.id.button9, setintentval("9",context));
        bigRemoteview.setOnClickPendingIntent(R.id.button0, setintentval("0",context));
        bigRemoteview.setOnClickPendingIntent(R.id.button10, setintentval(".",context));
        bigRemoteview.setOnClickPendingIntent(R.id.buttonadd, setintentval("+",context));
        bigRemoteview.setOnClickPendingIntent(R.id.buttonsub, setintentval("-",context));
        bigRemoteview.setOnClickPendingIntent(R.id.buttonmul, setintentval("*",context));
        bigRemoteview.setOnClickPendingIntent(R.id.buttondiv, setintentval("/",context));
        bigRemoteview.setOnClickPendingIntent(R.id.buttonC, setintentval("clear",context));
        bigRemoteview.setOnClickPendingIntent(R.id.buttoneql, setintentval("equl",context));

        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
        Notification notification = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setCustomContentView(smallRemoteview)
                .setCustomBigContentView(bigRemoteview)
                .setOngoing(true)
                .setVibrate(new long[]{0L})
                .setSound(null)
                .setSilent(true)
                .setAutoCancel(false)
                .setStyle(new NotificationCompat.DecoratedCustomViewStyle())
                .build();

        // Without the POST_NOTIFICATIONS grant the update is skipped silently. calc has already
        // changed by then, so the next permitted post shows the latest text.
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        notificationManager.notify(CALCULATOR_ID, notification);
    }

    /**
     * Every button uses request code 0; the PendingIntents stay distinct because their actions
     * differ, and FLAG_UPDATE_CURRENT refreshes any existing one. FLAG_IMMUTABLE is added from
     * Android 12, which requires a mutability flag.
     */
    private PendingIntent setintentval(String val, Context context) {
        PendingIntent pendingIntent;
        Intent intent = new Intent(context, CalculatorNotificationReceiver.class);
        intent.setAction(val);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        return pendingIntent;
    }

    /**
     * Builds the launch intent for CalculatorActivity, marked with a "source" extra set to
     * "notification" and with the action "more".
     */
    private PendingIntent setintentvalA(String val, Context context) {
        PendingIntent pendingIntent;
        Intent intent = new Intent(context, CalculatorActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("source","notification");
        intent.setAction(val);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        return pendingIntent;
    }

}
