/*
 * Runs a timed workout screen. onCreate reads counts and durations from the launching Intent, then
 * startTimer builds a MyCountDownTimer for the current phase and sets the labels, exercise image
 * and spoken announcement. Each timer's onTick shows the remaining time and saves it in
 * pausedTime. Its onFinish advances the shared counters and phase flags and calls startTimer
 * again, so the whole workout runs as a chain of timers. The start button and onPause cancel the
 * running timer, and the button and onResume build a new one from pausedTime, since CountDownTimer
 * offers no resume.
 */
package melravik.branera;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.speech.tts.TextToSpeech;
import android.support.v4.app.NavUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;

import java.util.HashMap;
import java.util.Locale;

public class TimerActivity extends Activity implements TextToSpeech.OnInitListener {

    private long startTime;
    private long startBreakTime;
    private long pausedTime;
    private final long interval = 1 * 1000;
    private TextView textTimer;
    private TextView textRounds;
    private CountDownTimer countDownTimer;
    private long seconds;
    private long minutes;
    /**
     * Phase counter within a round, compared against exercisesCount; the label shows
     * (currentExercisesCount + 1) / 2, so counts 3 and 4 both read as exercise 2.
     */
    private int currentExercisesCount;
    /**
     * True while a timer is counting; the button uses it to choose between pause and resume, and
     * onPause leaves it set so onResume knows to restart.
     */
    private boolean timerHasStarted = false;
    private Button startButton;
    /**
     * Both phase flags start true, so the first startTimer call from onCreate takes its rest
     * branch; onFinish clears isGetReadyTime after that first phase and from then on only toggles
     * isBreakTime.
     */
    private boolean isBreakTime = true;
    private boolean isGetReadyTime = true;
    private boolean isSoundOn = true;
    private MediaPlayer mpBeep;
    private MediaPlayer mpEnd;
    private String minutesStr;
    private String secondsStr;
    private TextToSpeech introduceExercise;
    /**
     * Passed to every speak call, so the volume entry set from the sound menu item also applies to
     * later announcements.
     */
    private HashMap<String, String> speechParams = new HashMap<String, String>();
    String announcement;
    /**
     * Set only by onPause, so the onResume that follows onCreate does not start a second timer.
     */
    private boolean activityIsPaused = false;
    private TextView exerciseType;
    private int exercisesCount;
    private ImageView iv;
    private int currentRoundsNr;
    /**
     * Next set number of the current exercise: onFinish raises it right after starting each work
     * phase, so while set k runs it already holds k + 1.
     */
    private int currentSetsNr;
    private int roundsNr;
    private int setsNr;
    private boolean isImageOn = true;
    private String[] exercises;
    private int getReadyTime = 10000;
    /**
     * Index into exercises of the exercise shown or announced; reset to 0 when a new round starts.
     */
    private int exerciseNr = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.activity_timer);
	// analytics
	EasyTracker.getInstance(this).activityStart(this);
	setupActionBar();
	setVolumeControlStream(AudioManager.STREAM_MUSIC);

	currentExercisesCount = 1;
	currentRoundsNr = 1;
	currentSetsNr = 1;
	
	introduceExercise = new TextToSpeech(this, this);
	
	Intent getWorkoutValues = getIntent();

	// Doubled so that each exercise counts one work and one rest phase: 3 exercises give 6, and
	// the label divides by 2 again.
	exercisesCount = Integer.parseInt(getWorkoutValues.getStringExtra("ExercisesCount")) * 2;

	// Durations arrive as seconds in string extras and are kept in milliseconds; a missing or
	// non-numeric extra makes parseInt throw NumberFormatException here.
	startTime = Integer.parseInt(getWorkoutValues.getStringExtra("RoundDuration")) * 1000;
	startBreakTime = Integer.parseInt(getWorkoutValues.getStringExtra("PauseDuration")) * 1000;

	String exercisesStr = getWorkoutValues.getStringExtra("Exercises");
	// Split on bare commas, so a space after a comma stays on the name; Utility.getDrawable
	// removes spaces before matching.
	exercises = exercisesStr.split(",");

	setsNr = Integer.parseInt(getWorkoutValues.getStringExtra("SetsNr"));
	roundsNr = Integer.parseInt(getWorkoutValues.getStringExtra("RoundsNr"));

	mpBeep = MediaPlayer.create(this, R.raw.beep_once_sec);
	mpEnd = MediaPlayer.create(this, R.raw.notification_end);
	
	iv = (ImageView) findViewById(R.id.exerciseView);

	// get the id of the TextView-object to be modified
	textTimer = (TextView) findViewById(R.id.timer);

	// Appends the work duration in seconds to the layout's initial text; the first onTick replaces
	// it with mm : ss.
	textTimer.setText(textTimer.getText() + String.valueOf(startTime / 1000));

	textRounds = (TextView) findViewById(R.id.roundsCounterNr);

	exerciseType = (TextView) findViewById(R.id.exerciseType);

	startButton = (Button) findViewById(R.id.startButton);

	// Pausing cancels and drops the timer but keeps pausedTime from the last tick. Resuming starts
	// a new timer of that remainder, or, when pausedTime is 0, a full-length timer chosen by the
	// phase flags.
	startButton.setOnClickListener(new View.OnClickListener() {

	    public void onClick(View v) {

		if(timerHasStarted == true) {

		    countDownTimer.cancel();
		    countDownTimer = null;
		    timerHasStarted = false;
		    startButton.setText("Resume");
		    if (Build.VERSION.SDK_INT >= 16) {
			startButton.setBackground(getResources().getDrawable(R.drawable.custom_btn_green));
		    } else {
			startButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.custom_btn_green));
		    }
		} else {

		    if (pausedTime == 0 && isGetReadyTime == true) {
			countDownTimer = new MyCountDownTimer(10, interval);
		    }
		    else if (pausedTime == 0 && isBreakTime == false) {
			countDownTimer = new MyCountDownTimer(startTime, interval);
		    } else if (pausedTime == 0 && isBreakTime == true) {
			countDownTimer = new MyCountDownTimer(startBreakTime, interval);
		    }

		    else {
			countDownTimer = new MyCountDownTimer(pausedTime, interval);
		    }

		    startButton.setText("Pause");
		    if (Build.VERSION.SDK_INT >= 16) {
			startButton.setBackground(getResources().getDrawable(R.drawable.custom_btn));
		    } else {
			startButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.custom_btn));
		    }
		    countDownTimer.start();

		    timerHasStarted = true;

		}

	    }
	});

	startTimer(currentSetsNr, setsNr, currentRoundsNr, roundsNr, currentExercisesCount, exercisesCount, startTime, startBreakTime, exerciseNr);

    }

    @Override
    protected void onPause() {
	super.onPause();
	// Leaves timerHasStarted true, so onResume can tell that the workout was running rather than
	// paused by the button.
	activityIsPaused = true;

	if (timerHasStarted == true) {
	    countDownTimer.cancel();
	    countDownTimer = null;
	}
    }

    @Override
    protected void onResume() {
	super.onResume();

	// A workout paused with the button stays paused here until Resume is pressed.
	if (activityIsPaused == true && timerHasStarted == true) {

	    activityIsPaused = false;

	    if (pausedTime == 0 && isGetReadyTime == true) {
		countDownTimer = new MyCountDownTimer(10, interval);
	    } else if (pausedTime == 0 && isBreakTime == false) {
		countDownTimer = new MyCountDownTimer(startTime, interval);
	    } else if (pausedTime == 0 && isBreakTime == true) {
		countDownTimer = new MyCountDownTimer(startBreakTime, interval);
	    }

	    else {
		countDownTimer = new MyCountDownTimer(pausedTime, interval);
	    }

	    countDownTimer.start();

	}

    }
    
    @Override
    public void onStop() {
      super.onStop();
      EasyTracker.getInstance(this).activityStop(this);
    }

    @Override
    protected void onDestroy() {
	super.onDestroy();
	introduceExercise.shutdown();
	mpBeep.release();
	mpEnd.release();
    }

    /**
     * The parameters shadow the fields of the same names and carry their current values, while the
     * phase flags, exercises and views are read from the fields. One of the three branches builds
     * countDownTimer, which is then started and marked running.
     */
    public void startTimer(int currentSetsNr, int setsNr, int currentRoundsNr, int roundsNr, int currentExercisesCount, int exercisesCount, long startTime, long startBreakTime, int exerciseNr) {

	if (isBreakTime == true) {
	    countDownTimer = new MyCountDownTimer(startBreakTime, interval);
	    
	    // Announces only when there is more than one exercise. While sets of the current exercise
	    // remain it names that exercise, otherwise the next one; when neither holds, announcement
	    // keeps its previous text.
	    if (exercises.length > 1) {
		if (currentSetsNr <= setsNr) {
		    announcement = "Next exercise is: " + exercises[exerciseNr];
		    iv.setImageResource(Utility.getDrawable(exercises[exerciseNr]));
		} else if (exerciseNr + 1 <= exercises.length - 1) {
		    announcement = "Next exercise is: " + exercises[exerciseNr + 1];
		    iv.setImageResource(Utility.getDrawable(exercises[exerciseNr + 1]));
		}
		textRounds.setText(announcement);
		introduceExercise.speak(announcement, TextToSpeech.QUEUE_FLUSH, speechParams);
	    }

	    exerciseType.setText("Rest time");
	}

	else if (isBreakTime == false && isGetReadyTime == false) {
	    countDownTimer = new MyCountDownTimer(startTime, interval);
	    
	    exerciseType.setText(exercises[exerciseNr]);
	    iv.setImageResource(Utility.getDrawable(exercises[exerciseNr]));

	    // Example with 2 rounds, 2 sets and currentExercisesCount 3 of 6: the label reads
	    // Exercise: 2 / 3, followed by Set and Round lines.
	    if (roundsNr == 1 && setsNr == 1) {
		textRounds.setText("Round: " + (currentExercisesCount + 1) / 2 + " / " + (exercisesCount / 2));
	    } else {
		textRounds.setText("Exercise: " + (currentExercisesCount + 1) / 2 + " / " + (exercisesCount / 2) + System.getProperty("line.separator") + "Set: " + currentSetsNr + " / " + setsNr + System.getProperty("line.separator") + " Round: "
			+ currentRoundsNr + " / " + roundsNr);
	    }

	} 
	else if((isBreakTime == false) && (isGetReadyTime == true)) {
	    countDownTimer = new MyCountDownTimer(getReadyTime, interval);
	    exerciseType.setText("Get Ready");

	    if (exercises.length > 1) {
		announcement = "First exercise is: " + exercises[exerciseNr];
		iv.setImageResource(Utility.getDrawable(exercises[exerciseNr]));
		textRounds.setText(announcement);
		introduceExercise.speak(announcement, TextToSpeech.QUEUE_FLUSH, speechParams);
	    }
	}

	countDownTimer.start();

	timerHasStarted = true;
    }

    private void displayTime(long currentTime) {

	// Example: 75,400 ms gives seconds 75 and minutes 1, shown as 01 : 15; minutes are also taken
	// modulo 60.
	seconds = (currentTime / 1000);
	minutes = seconds / 60;

	if ((seconds % 60) < 10) {
	    secondsStr = "0" + seconds % 60;
	} else {
	    secondsStr = "" + seconds % 60;
	}

	if ((minutes % 60) < 10) {
	    minutesStr = "0" + minutes % 60;
	} else {
	    minutesStr = "" + minutes % 60;
	}
	textTimer.setText(minutesStr + " : " + secondsStr);
    }

    public class MyCountDownTimer extends CountDownTimer {

	public MyCountDownTimer(long startTime, long interval) {
	    super(startTime, interval);

	}

	@Override
	public void onFinish() {

	    timerHasStarted = false;
	    // Clearing pausedTime makes the next button press or resume start the following phase at
	    // full length, not at the last tick of this one.
	    pausedTime = 0;
	    
	    if (isGetReadyTime == true) {
		isGetReadyTime = false;
	    }
	    
	  // While sets of the current exercise remain, only the phase toggles. With setsNr 2: after
	  // the opening phase currentSetsNr is 1, so work for set 1 starts and it becomes 2; the rest
	  // keeps 2; the next work shows set 2 and makes it 3; then 3 - 1 < 2 fails and the else
	  // branch moves on.
	  if ((currentSetsNr - 1) < setsNr && !isGetReadyTime) {
		isBreakTime = !isBreakTime;
		
		startTimer(currentSetsNr, setsNr, currentRoundsNr, roundsNr, currentExercisesCount, exercisesCount, startTime, startBreakTime, exerciseNr);
		
		if (isBreakTime == false) {
		    currentSetsNr++;
		}
	    }

	    else {

		// Reached once the exercise's sets are done, which happens at the end of its last work
		// phase and again at the end of the rest after it.
		currentExercisesCount++;

		// After the last exercise, with rounds left, the next round starts from the first exercise
		// and its first set.
		if (exerciseNr == (exercises.length - 1) && currentRoundsNr < roundsNr) {
		    exerciseNr = 0;
		    currentExercisesCount = 1;
		    currentSetsNr = 1;
		    currentRoundsNr++;
		}

	     // More exercises, or with a single exercise more of its counted phases, remain in this
	     // round. The phase toggles, and exerciseNr advances only when entering work.
	     if ((currentExercisesCount <= exercisesCount) && !isGetReadyTime && (exerciseNr < (exercises.length-1) || currentExercisesCount < exercisesCount)) {

		    isBreakTime = !isBreakTime;

		    if (!isBreakTime && exercises.length > 1) {
			exerciseNr++;
		    }

		    if (isBreakTime == false) {
			currentSetsNr = 1;
		    }
		    startTimer(currentSetsNr, setsNr, currentRoundsNr, roundsNr, currentExercisesCount, exercisesCount, startTime, startBreakTime, exerciseNr);
		    if (isBreakTime == false) {
			currentSetsNr++;
		    }
		}

	    else if (currentExercisesCount > exercisesCount && currentRoundsNr < roundsNr) {
		    isBreakTime = !isBreakTime;

		    if (isBreakTime == false) {
			currentSetsNr = 1;
		    }
		    currentExercisesCount = 1;
		    exerciseNr = 0;

		    currentRoundsNr++;

		    startTimer(currentSetsNr, setsNr, currentRoundsNr, roundsNr, currentExercisesCount, exercisesCount, startTime, startBreakTime, exerciseNr);

		    if (isBreakTime == false) {
			currentSetsNr++;
			currentExercisesCount++;
		    }

		}

		else {

		    // Nothing is left: the end message is shown and spoken and the controls are hidden;
		    // mpEnd below still plays.
		    String endMessage = "Great job! Workout is complete!";
		    textTimer.setText(endMessage);
		    announcement = endMessage;
		    introduceExercise.speak(announcement, TextToSpeech.QUEUE_FLUSH, speechParams);
		    exerciseType.setVisibility(View.GONE);
		    textRounds.setVisibility(View.GONE);
		    startButton.setVisibility(View.GONE);
		}

	    }
	    // The end sound plays at the close of every phase, including the last.
	    mpEnd.start();
	}

	@Override
	public void onTick(long millisUntilFinished) {
	    // displays the current time
	    displayTime(millisUntilFinished);

	    // saves the remaining time so the timer can be resumed
	    pausedTime = millisUntilFinished;
	    // Beeps while more than 1 and at most 4 seconds remain, so with one-second ticks it sounds
	    // on the last few seconds of each phase.
	    if (millisUntilFinished > 1000 && millisUntilFinished <= 4000) {
		mpBeep.start();
	    }

	}
    }
    
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private void setupActionBar() {
	// The action bar exists from API 11; its Up arrow is handled by the android.R.id.home case
	// below.
	if (Build.VERSION.SDK_INT >= 11) {
	    getActionBar().setDisplayHomeAsUpEnabled(true);
	}

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
	// Inflate the menu; this adds items to the action bar if it is present.
	getMenuInflater().inflate(R.menu.timer, menu);
	return true;
    }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
      // Handle item selection
      switch (item.getItemId()) {
          case android.R.id.home:
              NavUtils.navigateUpFromSameTask(this);
              return true;
          case R.id.menu_library:
              Intent openIntent = new Intent(this, WorkoutLibraryActivity.class);
              startActivity(openIntent);
              return true;
          case R.id.menu_camera:
		        // INVISIBLE hides the image but keeps its layout space, so the other views do not
		        // move.
		        if (isImageOn) {
		          isImageOn = false;
		          iv.setVisibility(View.INVISIBLE);
		          item.setIcon(getResources().getDrawable(R.drawable.image_off));
		        } else {
		          isImageOn = true;
		          iv.setVisibility(View.VISIBLE);
		          item.setIcon(getResources().getDrawable(R.drawable.image_on));
		        }
		        return true;
	      case R.id.action_settings:
		    	 if (isSoundOn) {
		    	    isSoundOn = false;
		  	    // Muting zeroes both players' volume and the volume the announcements are spoken at.
		  	    mpEnd.setVolume(0,0);
		  	    mpBeep.setVolume(0,0);
		  	    speechParams.put(TextToSpeech.Engine.KEY_PARAM_VOLUME, "0");
		  	    item.setIcon(getResources().getDrawable(R.drawable.ic_action_volume_muted));
		    	} else {
		    	    isSoundOn = true;
		  	    mpEnd.setVolume(1,1);
		  	    mpBeep.setVolume(1,1);
		  	    speechParams.put(TextToSpeech.Engine.KEY_PARAM_VOLUME, "1");
		  	    item.setIcon(getResources().getDrawable(R.drawable.ic_action_volume_on));
		    	}
		      return true;
          default:
              return super.onOptionsItemSelected(item);
      }
  }

  @Override
  public void onInit(int status) {
      
    // English is set unless initialisation failed; startTimer issues its announcements either way.
    if (status != TextToSpeech.ERROR) {
      introduceExercise.setLanguage(Locale.ENGLISH);
      
  }
}
}
