/*
 * Shows five tool cards (calculator, calendar, equalizer, notes, voice notes), each with a switch
 * whose state is stored in Pref under a per-tool key and restored on every create. Turning a
 * switch on either posts an ongoing notification or starts a service for that tool. Turning it off
 * cancels that tool's notification by its fixed ID, and for calculator and calendar also stops the
 * services. Notification buttons are PendingIntents aimed at broadcast receivers, and the intent
 * action tells the receiver which button was pressed. Back and "view more" taps route through the
 * click field to BackScreen or NextScreen, with back going through the interstitial ad manager's
 * callbacks.
 */
package com.nornedex.notificationtool.cp.ui.main.notify;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.media.audiofx.Equalizer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.RemoteViews;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.app.RemoteInput;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.nornedex.notificationtool.ScreenEventService;
import com.nornedex.notificationtool.cp.AdNetworkClass;
import com.nornedex.notificationtool.cp.MyInterstitialAdsManager;
import com.nornedex.notificationtool.cp.R;
import com.nornedex.notificationtool.cp.application.App;
import com.nornedex.notificationtool.cp.config.CommonString;
import com.nornedex.notificationtool.cp.eu_consent_Helper;
import com.nornedex.notificationtool.cp.preference.Pref;
import com.nornedex.notificationtool.cp.ui.main.notify.calculator.CalculatorActivity;
import com.nornedex.notificationtool.cp.ui.main.notify.calculator.receiver.CalculatorService;
import com.nornedex.notificationtool.cp.ui.main.notify.calender.CalendarService;
import com.nornedex.notificationtool.cp.ui.main.notify.calender.activity.CalenderActivity;
import com.nornedex.notificationtool.cp.ui.main.notify.equelizer.NewEqualizerActivity;
import com.nornedex.notificationtool.cp.ui.main.notify.equelizer.receiver.EnalyzerNotificationReceiver;
import com.nornedex.notificationtool.cp.ui.main.notify.notes.activity.NotesListActivity;
import com.nornedex.notificationtool.cp.ui.main.notify.notes.receiver.NotesNotificationReceiver;
import com.nornedex.notificationtool.cp.ui.main.notify.voicenotes.activity.VoiceNotesListActivity;
import com.nornedex.notificationtool.cp.ui.main.notify.voicenotes.receiver.VoiceNoteNotificationReceiver;

/**
 * Activity for the tool toggles; onCreate must find the views (initObject) before setPrefs and
 * initListener touch them.
 */
public class NotifyActivity extends AppCompatActivity {

    /**
     * Each tool has a big, small and on/off label that selectedBg and deselectedBg recolour as a
     * group.
     */
    TextView calculator_big_tv, calculator_small_tv, calculator_on_tv;
    TextView calender_big_tv, calender_small_tv, calender_on_tv;
    TextView equalizer_big_tv, equalizer_small_tv, equalizer_on_tv;
    TextView notes_big_tv, notes_small_tv, notes_on_tv;
    TextView voice_notes_big_tv, voice_notes_small_tv, voice_notes_on_tv;
    TextView page_title;
    /**
     * Card, switch and "view more" fields are assigned in initObject, and any one used before that
     * is null.
     */
    CardView calculator_cv, calender_cv,equalizer_cv,notes_cv,voice_notes_cv;
    SwitchCompat calculator_switch,calender_switch,equalizer_switch,notes_switch,voice_notes_switch;
    LinearLayout calculator_view_more, calender_view_more, equalizer_view_more, notes_view_more, voice_view_more;
    /**
     * Declared but never assigned in this class.
     */
    MediaPlayer mediaPlayer;
    MyInterstitialAdsManager interstitialAdManager;
    /**
     * Loaded from Pref in onResume and not read elsewhere in this class.
     */
    boolean selected_lock = false;
    String selected_desing = "", selected_week_day = "";
    Pref pref;
    private NotificationManagerCompat notificationManager;
    ImageView back;
    /**
     * Public static recorder, created in onCreate only while none exists, so it outlives this
     * activity instance.
     */
    public static MediaRecorder mediaRecorder;
    /**
     * Created in onCreate and released and nulled in onDestroy, so the next onCreate builds a
     * fresh one.
     */
    public static Equalizer mEqualizer;
    public static boolean hasdot = false;
    public static boolean operator = false;
    public static String calc = "";
    /**
     * Band levels shown as text in the equalizer notification; every notification rebuild reads
     * their current values, which start at 0.
     */
    public static int value_60hdz = 0, value_230hdz = 0, value_910hdz = 0, value_3600hdz = 0, value_14000hdz = 0;
    Animation animation;
    /**
     * Key under which the notes RemoteInput stores the typed reply in the broadcast intent.
     */
    public static String KEY_TEXT_REPLY = "key_text_reply";
    /**
     * Target chosen by a "view more" tap or by back, then read by NextScreen; it stays null until
     * one of those sets it.
     */
    String click;
    /**
     * Fixed IDs let initSwitchListener cancel the same notification the tool posted. audioSesionId
     * defaults to 0, so onCreate builds the equalizer unless something sets it to -1.
     */
    public static int audioSesionId, CALCULATOR_ID = 1101, CALENDER_ID = 1102, NOTES_ID = 1103, EQUALIZER_ID = 1104, VOICENOTE_ID = 1105;

    @SuppressLint({"WrongThread", "SuspiciousIndentation"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notify);
        animation = AnimationUtils.loadAnimation(this, R.anim.viewpush);
        // Shows any "key" string extra passed by the launcher of this screen as a short toast.
        if ((getIntent().getStringExtra("key")) != null) {
            Toast.makeText(this, getIntent().getStringExtra("key"), Toast.LENGTH_SHORT).show();
        }
        // Request code 200002 marks this record-audio permission request.
        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.RECORD_AUDIO}, 200002);
        }
        // The recorder is created whether or not the audio permission request above has been
        // answered, and only when there is none, so that a running recording keeps its recorder.
        if (mediaRecorder == null) mediaRecorder = new MediaRecorder();
        // setpref must run before any code reads the calendar defaults it seeds on first launch.
        pref = new Pref();
        setpref();
        // Notification manager shared by the notify and cancel calls below; several builders
        // reassign it.
        notificationManager = NotificationManagerCompat.from(this);

        try {
            // Priority 100 on the Equalizer constructor; failures are rethrown wrapped, so
            // onCreate stops instead of going on without an equalizer.
            if (audioSesionId != -1) {
                // Attaches to the global output mix (session 0)
                mEqualizer = new Equalizer(100, 0);
            } else {
                // Only reached when audioSesionId is -1, so this flag is always false here.
                boolean IsaudiosesionId = (audioSesionId != -1);
                Log.e("checkcheck", "Invalid audio session ID else   "+IsaudiosesionId);

            }
        } catch (RuntimeException e) {
            throw new RuntimeException(e);
        }
        initObject();
        // Switches are restored before listeners exist; otherwise setChecked would fire the
        // listener and re-post every enabled tool's notification or service on each create.
        setPrefs();
        initListener();

    }

    /**
     * Restores all five cards from their stored switch keys; each key must match the one
     * initListener saves under.
     */
    private void setPrefs() {
        setSwitchPreferences(calculator_switch, calculator_cv, calculator_big_tv, calculator_small_tv, calculator_on_tv, "calculator_switch");
        setSwitchPreferences(calender_switch, calender_cv, calender_big_tv, calender_small_tv, calender_on_tv, "calender_switch");
        setSwitchPreferences(equalizer_switch, equalizer_cv, equalizer_big_tv, equalizer_small_tv, equalizer_on_tv, "equalizer_switch");
        setSwitchPreferences(notes_switch, notes_cv, notes_big_tv, notes_small_tv, notes_on_tv, "notes_switch");
        setSwitchPreferences(voice_notes_switch, voice_notes_cv, voice_notes_big_tv, voice_notes_small_tv, voice_notes_on_tv, "voice_notes_switch");
    }

    /**
     * Sets the switch and paints the card to match, without running any tool action.
     */
    private void setSwitchPreferences(SwitchCompat switchView, CardView card, TextView bigText, TextView smallText, TextView onText, String key) {
        boolean isChecked = pref.getBooleanValue(this, key);
        switchView.setChecked(isChecked);
        if (isChecked) {
            selectedBg(card, bigText, smallText, onText);
        } else {
            deselectedBg(card, bigText, smallText, onText);
        }
    }

    /**
     * Wires back, the five switches and the five "view more" links.
     */
    @SuppressLint("WrongThread")
    private void initListener() {
        back.setOnClickListener(v -> onBackPressed());

        // Each Runnable is what switching on runs; notes posts its notification directly, the
        // others go through a builder or service starter.
        initSwitchListener(calculator_switch, calculator_cv, calculator_big_tv, calculator_small_tv, calculator_on_tv, "calculator_switch", () -> calculator_notification(this));
        initSwitchListener(calender_switch, calender_cv, calender_big_tv, calender_small_tv, calender_on_tv, "calender_switch", () -> calender_notification(this));
        initSwitchListener(equalizer_switch, equalizer_cv, equalizer_big_tv, equalizer_small_tv, equalizer_on_tv, "equalizer_switch", () -> setequlyzerNotification(this));
        initSwitchListener(notes_switch, notes_cv, notes_big_tv, notes_small_tv, notes_on_tv, "notes_switch", this::sendNotification);
        initSwitchListener(voice_notes_switch, voice_notes_cv, voice_notes_big_tv, voice_notes_small_tv, voice_notes_on_tv, "voice_notes_switch", () -> voice_note_notification(this));

        // The click strings must match the branches in NextScreen exactly ("calendar",
        // "equilizer"), which differ from the switch keys.
        setViewMoreClickListener(calculator_view_more, "calculator");
        setViewMoreClickListener(calender_view_more, "calendar");
        setViewMoreClickListener(equalizer_view_more, "equilizer");
        setViewMoreClickListener(notes_view_more, "notes");
        setViewMoreClickListener(voice_view_more, "voice");
    }

    @SuppressLint("WrongThread")
    private void initSwitchListener(SwitchCompat switchView, CardView card, TextView bigText, TextView smallText, TextView onText, String key, Runnable onSwitchOn) {
        // The new state is saved before acting, so the stored value changes even if the tool
        // action then posts nothing.
        switchView.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            pref.setBooleanValue(this, key, isChecked);
            // On: run the tool action, then paint the card as selected.
            if (isChecked) {
                onSwitchOn.run();
                selectedBg(card, bigText, smallText, onText);
            } else {


                // Cancels the tool's notification by ID; an unknown key maps to -1.
                notificationManager.cancel(getNotificationId(key));


                int id = getNotificationId(key);

                // Calculator and calendar run as services, so cancelling alone is not enough;
                // equalizer, notes and voice notes only need the cancel.
                if (id == CALCULATOR_ID){
                    Log.d("SwitchListener", "Stopping CalculatorService...");
                    Intent calculatorIntent = new Intent(this, CalculatorService.class);
                    stopService(calculatorIntent);

                }else if (id == CALENDER_ID){
                    Log.d("SwitchListener", "Stopping CalendarService...");

                    Intent calendarService = new Intent(this, CalendarService.class);
                    stopService(calendarService);
                    // calender_notification starts both CalendarService and ScreenEventService, so
                    // switching off stops both.
                    stopService(new Intent(this, ScreenEventService.class));
                }
                deselectedBg(card, bigText, smallText, onText);



            }
        });
    }


    /**
     * Maps a switch key to its notification ID, e.g. "notes_switch" gives 1103; any other key
     * gives -1.
     */
    private int getNotificationId(String key) {
        switch (key) {
            case "calculator_switch": return CALCULATOR_ID;
            case "calender_switch": return CALENDER_ID;
            case "equalizer_switch": return EQUALIZER_ID;
            case "notes_switch": return NOTES_ID;
            case "voice_notes_switch": return VOICENOTE_ID;
            default: return -1;
        }
    }

    /**
     * Selected look: filled card, background-coloured text and "On".
     */
    private void selectedBg(CardView card, TextView bigText, TextView smallText, TextView onText) {
        card.setCardBackgroundColor(getResources().getColor(R.color.selected_card_bg));
        bigText.setTextColor(getResources().getColor(R.color.background));
        smallText.setTextColor(getResources().getColor(R.color.background));
        onText.setTextColor(getResources().getColor(R.color.background));
        onText.setText("On");
    }

    /**
     * Deselected look swaps the two colours and shows "Off".
     */
    private void deselectedBg(CardView card, TextView bigText, TextView smallText, TextView onText) {
        card.setCardBackgroundColor(getResources().getColor(R.color.deselected_card_bg));
        bigText.setTextColor(getResources().getColor(R.color.selected_card_bg));
        smallText.setTextColor(getResources().getColor(R.color.selected_card_bg));
        onText.setTextColor(getResources().getColor(R.color.selected_card_bg));
        onText.setText("Off");
    }

    /**
     * Plays the push animation and navigates at once, without waiting for the animation to end.
     */
    private void setViewMoreClickListener(LinearLayout viewMoreLayout, String clickValue) {
        viewMoreLayout.setOnClickListener(v -> {
            v.startAnimation(animation);
            click = clickValue;
            NextScreen();
        });
    }

    /**
     * Builds the expanded equalizer notification. The body includes a Handler post whose Runnable
     * does nothing.
     */
    @SuppressLint("MissingPermission")
    private void setequlyzerNotification(Context context) {

        try {
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @SuppressLint({"NewApi", "NotificationId"})
                @Override
                public void run() {

                }
            }, 2000);
        } catch (Exception e) {
        }
        notificationManager = NotificationManagerCompat.from(context);

        // Each band has plus and minus buttons plus a text showing its current static value; the
        // close button opens NewEqualizerActivity instead.
        RemoteViews expandedView = new RemoteViews(context.getPackageName(), R.layout.notify_equalizer_2);
        Intent clickIntent = new Intent(context, NewEqualizerActivity.class);
        clickIntent.putExtra("newintentpass","Equalizer");
        clickIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        // FLAG_ACTIVITY_REORDER_TO_FRONT brings an existing NewEqualizerActivity forward rather
        // than stacking a new one.
        PendingIntent clickPendingIntent = PendingIntent.getActivity(context, 0, clickIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        overridePendingTransition(0, 0);
        expandedView.setOnClickPendingIntent(R.id.close_equalizer, clickPendingIntent);
        // All band PendingIntents share request code 0 but differ by action, so each button gets
        // its own broadcast (e.g. "plus_60hdz" vs "minus_60hdz").
        expandedView.setOnClickPendingIntent(R.id.plus_60hdz, setintentval_enalyzer("plus_60hdz", context));
        expandedView.setTextViewText(R.id.dencity_60hdz, value_60hdz + "");
        expandedView.setOnClickPendingIntent(R.id.minus_60hdz, setintentval_enalyzer("minus_60hdz", context));
        expandedView.setOnClickPendingIntent(R.id.plus_230hdz, setintentval_enalyzer("plus_230hdz", context));
        expandedView.setTextViewText(R.id.dencity_230hdz, value_230hdz + "");
        expandedView.setOnClickPendingIntent(R.id.minus_230hdz, setintentval_enalyzer("minus_230hdz", context));
        expandedView.setOnClickPendingIntent(R.id.plus_910hdz, setintentval_enalyzer("plus_910hdz", context));
        expandedView.setTextViewText(R.id.dencity_910hdz, value_910hdz + "");
        expandedView.setOnClickPendingIntent(R.id.minus_910hdz, setintentval_enalyzer("minus_910hdz", context));
        expandedView.setOnClickPendingIntent(R.id.plus_3600hdz, setintentval_enalyzer("plus_3600hdz", context));
        expandedView.setTextViewText(R.id.dencity_3600hdz, value_3600hdz + "");
        expandedView.setOnClickPendingIntent(R.id.minus_3600hdz, setintentval_enalyzer("minus_3600hdz", context));
        expandedView.setOnClickPendingIntent(R.id.plus_14000hdz, setintentval_enalyzer("plus_14000hdz", context));
        expandedView.setTextViewText(R.id.dencity_14000hdz, value_14000hdz + "");
        expandedView.setOnClickPendingIntent(R.id.minus_14000hdz, setintentval_enalyzer("minus_14000hdz", context));

        // Ongoing, silent and not auto-cancelled, so the panel stays until the switch cancels
        // EQUALIZER_ID.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, App.CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setContentTitle("Equilizer")
                .setCustomBigContentView(expandedView)
                .setOngoing(true)
                .setAutoCancel(false)
                .setSound(null)
                .setVibrate(new long[]{0L})
                .setNotificationSilent()
                .setStyle(new NotificationCompat.DecoratedCustomViewStyle());
        // Without notification permission the method returns silently, leaving the switch on and
        // the card selected.
        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        notificationManager.notify(EQUALIZER_ID, builder.build());
    }

    /**
     * Finds every view, sets the page title, raises the open-ad flag and creates the interstitial
     * manager used by back.
     */
    private void initObject() {
        back=findViewById(R.id.back);
        page_title=findViewById(R.id.page_title);
        page_title.setText("Tools");
        calender_cv = findViewById(R.id.calender_cv);
        calender_big_tv = findViewById(R.id.calender_big_tv);
        calender_small_tv = findViewById(R.id.calender_small_tv);
        calender_on_tv = findViewById(R.id.calender_on_tv);

        calculator_cv = findViewById(R.id.calculator_cv);
        calculator_big_tv = findViewById(R.id.calculator_big_tv);
        calculator_small_tv = findViewById(R.id.calculator_small_tv);
        calculator_on_tv = findViewById(R.id.calculator_on_tv);

        equalizer_cv = findViewById(R.id.equalizer_cv);
        equalizer_big_tv = findViewById(R.id.equalizer_big_tv);
        equalizer_small_tv = findViewById(R.id.equalizer_small_tv);
        equalizer_on_tv = findViewById(R.id.equalizer_on_tv);

        notes_cv = findViewById(R.id.notes_cv);
        notes_big_tv = findViewById(R.id.notes_big_tv);
        notes_small_tv = findViewById(R.id.notes_small_tv);
        notes_on_tv = findViewById(R.id.notes_on_tv);

        voice_notes_cv = findViewById(R.id.voice_notes_cv);
        voice_notes_big_tv = findViewById(R.id.voice_notes_big_tv);
        voice_notes_small_tv = findViewById(R.id.voice_notes_small_tv);
        voice_notes_on_tv = findViewById(R.id.voice_notes_on_tv);

        calculator_switch=findViewById(R.id.calculator_switch);
        notes_view_more=findViewById(R.id.notes_view_more);
        equalizer_view_more=findViewById(R.id.equalizer_view_more);
        voice_view_more=findViewById(R.id.voice_view_more);
        calender_view_more=findViewById(R.id.calender_view_more);
        calculator_view_more=findViewById(R.id.calculator_view_more);

        notes_switch=findViewById(R.id.notes_switch);
        voice_notes_switch=findViewById(R.id.voice_notes_switch);
        equalizer_switch=findViewById(R.id.equalizer_switch);
        calender_switch=findViewById(R.id.calender_switch);
        // Raised here and again in BackScreen.
        eu_consent_Helper.is_show_open_ad=true;
        LoadInterstitialAd();
    }


    /**
     * Posts the voice note notification; its collapsed view shows a title and its expanded view a
     * record button.
     */
    public void voice_note_notification(Context context) {
        notificationManager = NotificationManagerCompat.from(this);

        @SuppressLint("RemoteViewLayout") RemoteViews collapsedView = new RemoteViews(getPackageName(), R.layout.notify_collapsed);
        RemoteViews expandedView;

        expandedView = new RemoteViews(getPackageName(), R.layout.notify_voice_record);

        collapsedView.setTextViewText(R.id.title_text, "Voice Note Notification");
        // The button broadcasts action "record" to VoiceNoteNotificationReceiver.
        expandedView.setOnClickPendingIntent(R.id.add_notes, setintentval_voice_note("record", context));

        // On API 26+ this creates App.CHANNEL_ID, or renames it if it already exists, before
        // posting on it.
        createNotificationChannel("Voice Note Notification");
        Notification notification = new NotificationCompat.Builder(this, App.CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setContentTitle("Voice Note")
                .setCustomContentView(collapsedView)
                .setCustomBigContentView(expandedView)
                .setOngoing(true)
                .setSound(null)
                .setAutoCancel(false)
                .setVibrate(new long[]{0L})
                .setSilent(true)
                .setStyle(new NotificationCompat.DecoratedCustomViewStyle())
                .build();

        // Missing notification permission means nothing is posted, though the switch stays on.
        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        notificationManager.notify(VOICENOTE_ID, notification);
    }

    /**
     * Posts the notes notification with an inline "Add Note" reply action.
     */
    @SuppressLint({"NewApi", "NotificationId"})
    public void sendNotification() {
        try {
            // Reply text is stored under KEY_TEXT_REPLY, and image data may be attached to the
            // reply.
            RemoteInput remoteInput = new RemoteInput.Builder(KEY_TEXT_REPLY).setLabel("Enter your note here").setLabel("Add").setAllowDataType("image/*", true).build();
            // Sending the reply broadcasts action "add_notes" to NotesNotificationReceiver.
            NotificationCompat.Action action = new NotificationCompat.Action.Builder(R.mipmap.ic_launcher, "Add Note", setintentval_notes("add_notes", this)).addRemoteInput(remoteInput).build();


            Notification notification = new NotificationCompat.Builder(this, App.CHANNEL_ID)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setPriority(NotificationCompat.PRIORITY_MAX)
                    .setContentTitle("Notes")
                    .setOngoing(true)
                    .setAutoCancel(false)
                    .setSound(null)
                    .setVibrate(new long[]{0L})
                    .setSilent(true)
                    .addAction(action)
                    .setStyle(new NotificationCompat.DecoratedCustomViewStyle())
                    .build();
            if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            // Relies on the notificationManager set in onCreate, since this method does not
            // reassign it.
            notificationManager.notify(NOTES_ID, notification);

        } catch (Exception e) {
            Toast.makeText(this, "Error " + e.getMessage(), Toast.LENGTH_SHORT).show();
            Log.e("Tag", "Erorr --> " + e);
        }
    }

    /**
     * The "Log" flag marks first launch, so the calendar defaults are seeded once and never
     * overwrite later user choices.
     */
    private void setpref() {
        if (!pref.getBooleanValue(this, "Log")) {
            pref.setBooleanValue(this, "Log", true);
            pref.setSomeStringValue(this, CommonString.CURRENT_DATE, CommonString.SOLID);
            pref.setSomeStringValue(this, CommonString.STARTING_DAY, CommonString.SUNDAY);
            pref.setBooleanValue(this, CommonString.CALD_LOCK_SCREEN_SET, CommonString.ON);
        }
    }

    /**
     * Starts CalendarService and ScreenEventService; the context argument is unused and this
     * activity is the context.
     */
    private void calender_notification(Context context) {
        Intent serviceIntent = new Intent(this, CalendarService.class);
        Intent screenEventIntent = new Intent(this, ScreenEventService.class);
        // API 26+ needs startForegroundService, after which each service must call startForeground
        // within a short time or the system stops it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(serviceIntent);
            startForegroundService(screenEventIntent);
        } else {
            startService(serviceIntent);
            startService(screenEventIntent);
        }
    }


    /**
     * Starts CalculatorService the same way: a foreground start on API 26+, a plain start below.
     */
    public void calculator_notification(Context context) {
        Intent serviceIntent = new Intent(this, CalculatorService.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(serviceIntent);
        } else {
            startService(serviceIntent);
        }


    }


    /**
     * Channel uses default importance; creation errors are logged, not thrown.
     */
    @SuppressLint("NewApi")
    private void createNotificationChannel(String channelName) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(
                    App.CHANNEL_ID,
                    channelName,
                    NotificationManager.IMPORTANCE_DEFAULT);
            try {
                notificationManager.createNotificationChannel(notificationChannel);
            } catch (Exception e) {
                Log.e("Notification", "Error creating notification channel: " + e.getMessage());
            }
        }
    }



    /**
     * Builds the notes reply PendingIntent for the given action, always with request code 0.
     */
    private PendingIntent setintentval_notes(String value, Context context) {
        Intent intent = new Intent(context, NotesNotificationReceiver.class);
        intent.setAction(value);
        // The reply action needs a mutable intent on Android 12+ so the typed text can be attached
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return PendingIntent.getBroadcast(context, 0, intent, Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT : PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
            // Below API 31 the ternary always evaluates to FLAG_UPDATE_CURRENT alone.
            return PendingIntent.getBroadcast(context, 0, intent, Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT : PendingIntent.FLAG_UPDATE_CURRENT);
        }
    }


    /**
     * Equalizer button PendingIntents are immutable on API 23+ because they carry no reply data.
     */
    private PendingIntent setintentval_enalyzer(String value, Context context) {
        Intent intent = new Intent(context, EnalyzerNotificationReceiver.class);
        intent.setAction(value);
        return PendingIntent.getBroadcast(context, 0, intent, Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT : PendingIntent.FLAG_UPDATE_CURRENT);
    }


    /**
     * Voice note PendingIntent, built the same way as the equalizer ones but aimed at
     * VoiceNoteNotificationReceiver.
     */
    private PendingIntent setintentval_voice_note(String value, Context context) {
        Intent intent = new Intent(context, VoiceNoteNotificationReceiver.class);
        intent.setAction(value);
        return PendingIntent.getBroadcast(context, 0, intent, Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT : PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Reloads the calendar preferences and a native ad on each resume, so returning from another
     * screen shows a fresh ad.
     */
    @Override
    protected void onResume() {
        super.onResume();
        selected_desing = pref.getSomeStringValue(this, CommonString.CURRENT_DATE);
        selected_week_day = pref.getSomeStringValue(this, CommonString.STARTING_DAY);
        selected_lock = pref.getBooleanValue(this, CommonString.CALD_LOCK_SCREEN_SET);
        AdMobConsent();
    }

    private void AdMobConsent() {
        LoadNativeAd();
    }

    private void LoadNativeAd() {
        RelativeLayout layout=findViewById(R.id.ad_layout);
        // The ad view is inflated with no parent and handed to AdNetworkClass to place inside the
        // ad layouts.
        AdNetworkClass.ShowNativeAd(NotifyActivity.this, findViewById(R.id.native_ad_layout),layout, (NativeAdView) getLayoutInflater().inflate(R.layout.layout_native_ad, null));
    }

    /**
     * The manager is created once in initObject; back relies on it being present.
     */
    private void LoadInterstitialAd() {
        // The screen closes once the interstitial is closed, or at once when there is none.
        interstitialAdManager = new MyInterstitialAdsManager(NotifyActivity.this) {
            @Override
            public void onSuccessInterstitialAd() {
                BackScreen();
            }

            @Override
            public void onFailedInterstitialAd() {
                BackScreen();
            }
        };
    }



    /**
     * Native ad work is paused while the screen is not in front.
     */
    @Override
    protected void onPause() {
        super.onPause();
        AdNetworkClass.PauseNativeAd();
    }

    /**
     * Releasing the static equalizer frees its audio effect; nulling it lets the next onCreate
     * build a new one.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        AdNetworkClass.DestroyNativeAd();
        if (mEqualizer != null) {
            mEqualizer.release();
            mEqualizer = null;
        }
    }

    /**
     * Back records "back" in click, then either leaves through the notification path or shows the
     * interstitial.
     */
    @Override
    public void onBackPressed() {
        click = "back";
        // When opened from a notification (extra "notify"), the parent screen is started with the
        // same flag and no ad is shown.
        if(getIntent().getBooleanExtra("notify",false)){
            Intent intent = getParentActivityIntent();
            intent.putExtra("notify",true);
            startActivity(intent);
            finish();
            return;
        }

        // With a manager present, BackScreen runs from its ad callbacks. Without one, it runs
        // directly.
        if (interstitialAdManager!=null){
            interstitialAdManager.ShowInterstitialAd(NotifyActivity.this);
        }else {
            BackScreen();
        }
    }

    /**
     * Raises the open-ad flag, closes this screen and suppresses the exit animation.
     */
    private void BackScreen(){
        eu_consent_Helper.is_show_open_ad = true;
        finish();
        overridePendingTransition(0, 0);
    }

    /**
     * Dispatches on click: each tool clears its "_onback" pref and opens its screen, which stays
     * on top of this one.
     */
    public void NextScreen(){
        if (click.equals("back")) {
            BackScreen();
        } else if (click.equals("calculator")) {
            pref.setBooleanValue(this,"calc_onback",false);
            startActivity(new Intent(this, CalculatorActivity.class));
        } else if (click.equals("calendar")) {
            pref.setBooleanValue(this,"calender_onback",false);
            startActivity(new Intent(this, CalenderActivity.class));
        } else if (click.equals("equilizer")) {
            pref.setBooleanValue(this,"equelizer_onback",false);
            startActivity(new Intent(this, NewEqualizerActivity.class));
            finish();
        } else if (click.equals("notes")) {
            pref.setBooleanValue(this,"notes_onback",false);
            startActivity(new Intent(this, NotesListActivity.class));
        } else if (click.equals("voice")) {
            pref.setBooleanValue(this,"voice_notes_onback",false);
            startActivity(new Intent(this, VoiceNotesListActivity.class));
        }
    }
}
