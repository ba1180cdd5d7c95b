package com.nornedex.notificationtool.cp.ui.main.notify.calculator;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.nornedex.notificationtool.cp.AdNetworkClass;
import com.nornedex.notificationtool.cp.MyInterstitialAdsManager;
import com.nornedex.notificationtool.cp.R;
import com.nornedex.notificationtool.cp.databinding.ActivityCalculatorBinding;
import com.nornedex.notificationtool.cp.eu_consent_Helper;
import com.nornedex.notificationtool.cp.preference.Pref;
import com.nornedex.notificationtool.cp.ui.main.MainActivity;
import com.nornedex.notificationtool.cp.ui.main.notify.calculator.receiver.CalculatorNotificationReceiver;

import java.util.ArrayList;
import java.util.List;

/**
 * The calculator screen. The screen field holds an expression in the notification's form, each
 * operator written as a space, the sign and a space ("2 + 3 * 4"), and = evaluates it with
 * CalculatorNotificationReceiver's calculation, * and / first. The unary keys act on the current
 * entry, the number after the last operator. Like the notification, a division by zero shows
 * "Infinity", "-Infinity" or "NaN", which the next digit replaces.
 */
public class CalculatorActivity extends AppCompatActivity {

    ActivityCalculatorBinding binding;
    MyInterstitialAdsManager interstitialAdManager;
    CalculatorNotificationReceiver calculator = new CalculatorNotificationReceiver();
    Pref pref;
    /**
     * "notification" when opened from the notification's "more" button; back then goes home.
     */
    String source = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCalculatorBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        source = getIntent().getStringExtra("source");
        pref = new Pref();
        binding.title.pageTitle.setText(getText(R.string.calculator_title));
        binding.title.back.setOnClickListener(v -> onBackPressed());
        // The field only shows what the keys write, so it takes no typing.
        binding.screen.setKeyListener(null);
        initListeners();
        LoadInterstitialAd();
    }

    private void initListeners() {
        binding.bt0.setOnClickListener(v -> addDigit("0"));
        binding.bt1.setOnClickListener(v -> addDigit("1"));
        binding.bt2.setOnClickListener(v -> addDigit("2"));
        binding.bt3.setOnClickListener(v -> addDigit("3"));
        binding.bt4.setOnClickListener(v -> addDigit("4"));
        binding.bt5.setOnClickListener(v -> addDigit("5"));
        binding.bt6.setOnClickListener(v -> addDigit("6"));
        binding.bt7.setOnClickListener(v -> addDigit("7"));
        binding.bt8.setOnClickListener(v -> addDigit("8"));
        binding.bt9.setOnClickListener(v -> addDigit("9"));
        binding.btdot.setOnClickListener(v -> addDot());
        binding.btplus.setOnClickListener(v -> addOperator('+'));
        binding.btminus.setOnClickListener(v -> addOperator('-'));
        binding.btmult.setOnClickListener(v -> addOperator('*'));
        binding.btdiv.setOnClickListener(v -> addOperator('/'));
        binding.btmod.setOnClickListener(v -> applyToEntry(R.id.btmod));
        binding.btpow2.setOnClickListener(v -> applyToEntry(R.id.btpow2));
        binding.btsqrt.setOnClickListener(v -> applyToEntry(R.id.btsqrt));
        binding.btfat.setOnClickListener(v -> applyToEntry(R.id.btfat));
        binding.btplusminus.setOnClickListener(v -> changeSign());
        binding.btCE.setOnClickListener(v -> show(withoutEntry(screenText())));
        binding.btErase.setOnClickListener(v -> erase());
        binding.btclear.setOnClickListener(v -> show(""));
        binding.btresult.setOnClickListener(v -> calculateResult());
    }

    private String screenText() {
        return binding.screen.getText() == null ? "" : binding.screen.getText().toString();
    }

    private void show(String text) {
        binding.screen.setText(text);
        binding.screen.setSelection(text.length());
    }

    /**
     * The number after the last operator; empty right after an operator or on an empty screen.
     */
    private String currentEntry(String text) {
        return text.substring(text.lastIndexOf(' ') + 1);
    }

    private String withoutEntry(String text) {
        return text.substring(0, text.length() - currentEntry(text).length());
    }

    private boolean isNotANumber(String entry) {
        return entry.endsWith("Infinity") || entry.equals("NaN");
    }

    /**
     * A lone "0" or a division-by-zero word is replaced rather than appended to.
     */
    private void addDigit(String digit) {
        String text = screenText();
        String entry = currentEntry(text);
        if (entry.equals("0") || isNotANumber(entry)) {
            text = withoutEntry(text);
        }
        show(text + digit);
    }

    /**
     * One dot a number; refused on an empty entry (empty screen or right after an operator).
     */
    private void addDot() {
        String text = screenText();
        String entry = currentEntry(text);
        if (!entry.isEmpty() && !entry.contains(".") && !isNotANumber(entry)) {
            show(text + ".");
        }
    }

    /**
     * A second operator in a row replaces the first. Refused on an empty screen and after a
     * division-by-zero word.
     */
    private void addOperator(char sign) {
        String text = screenText();
        if (text.isEmpty() || isNotANumber(currentEntry(text))) {
            return;
        }
        if (text.endsWith(" ")) {
            text = text.substring(0, text.length() - 3);
        }
        show(text + " " + sign + " ");
    }

    private void changeSign() {
        String text = screenText();
        String entry = currentEntry(text);
        if (entry.isEmpty() || isNotANumber(entry)) {
            return;
        }
        show(withoutEntry(text) + (entry.startsWith("-") ? entry.substring(1) : "-" + entry));
    }

    /**
     * % takes a hundredth, x² the square, √ the square root and x! the factorial (whole numbers
     * from 0 only) of the current entry, which the result replaces.
     */
    private void applyToEntry(int key) {
        String text = screenText();
        String entry = currentEntry(text);
        double value;
        if (isNotANumber(entry)) {
            return;
        }
        try {
            value = Double.parseDouble(entry);
        } catch (NumberFormatException e) {
            return;
        }
        double result;
        if (key == R.id.btmod) {
            result = calculator.doMath(value, 100, '/');
        } else if (key == R.id.btpow2) {
            result = calculator.doMath(value, value, '*');
        } else if (key == R.id.btsqrt) {
            result = Math.sqrt(value);
        } else {
            if (value < 0 || value != Math.floor(value)) {
                return;
            }
            result = 1;
            for (int i = 2; i <= value && !Double.isInfinite(result); i++) {
                result = calculator.doMath(result, i, '*');
            }
        }
        show(withoutEntry(text) + format(result));
    }

    /**
     * An operator is removed whole; a division-by-zero word goes at once.
     */
    private void erase() {
        String text = screenText();
        if (text.endsWith(" ")) {
            show(text.substring(0, text.length() - 3));
        } else if (isNotANumber(currentEntry(text))) {
            show(withoutEntry(text));
        } else if (!text.isEmpty()) {
            show(text.substring(0, text.length() - 1));
        }
    }

    /**
     * Nothing changes on an empty screen, after a trailing operator, for a lone number, or when an
     * entry is not a number (such as "-" left by erase).
     */
    private void calculateResult() {
        String text = screenText();
        if (text.isEmpty() || text.endsWith(" ")) {
            return;
        }
        List<Double> numbers = new ArrayList<>();
        List<Character> operators = new ArrayList<>();
        try {
            for (String part : text.split(" ")) {
                if (part.length() == 1 && calculator.isAnOperatorSign(part.charAt(0))) {
                    operators.add(part.charAt(0));
                } else {
                    numbers.add(Double.parseDouble(part));
                }
            }
        } catch (NumberFormatException e) {
            Log.e("Tag", "Not a number: " + text);
            return;
        }
        if (operators.size() > 0) {
            show(format(calculator.calculation(numbers, operators)));
        }
    }

    /**
     * Whole values lose the ".0" that Double.toString adds, as in the notification.
     */
    private String format(double value) {
        String res = Double.toString(value);
        return res.endsWith(".0") ? res.substring(0, res.length() - 2) : res;
    }

    @Override
    protected void onResume() {
        super.onResume();
        AdMobConsent();
    }

    private void AdMobConsent() {
        LoadBannerAd();
    }

    private void LoadBannerAd() {
        AdNetworkClass.ShowBannerAd(CalculatorActivity.this, findViewById(R.id.ad_layout));
    }

    private void LoadInterstitialAd() {
        interstitialAdManager = new MyInterstitialAdsManager(CalculatorActivity.this) {
            @Override
            public void onSuccessInterstitialAd() {
                BackScreen();
            }

            @Override
            public void onFailedInterstitialAd() {
            }
        };
    }

    @Override
    public void onBackPressed() {
        // Opened from the notification there may be nothing behind this screen, so back goes home.
        if ("notification".equals(source)) {
            super.onBackPressed();
            startActivity(new Intent(this, MainActivity.class));
            finish();
        } else if (pref.getBooleanValue(CalculatorActivity.this, "calc_onback")) {
            if (interstitialAdManager != null) {
                interstitialAdManager.ShowInterstitialAd(CalculatorActivity.this);
            } else {
                BackScreen();
            }
            super.onBackPressed();
            overridePendingTransition(0, 0);
        } else {
            super.onBackPressed();
            overridePendingTransition(0, 0);
        }
    }

    private void BackScreen() {
        eu_consent_Helper.is_show_open_ad = true;
        finish();
        overridePendingTransition(0, 0);
    }
}
