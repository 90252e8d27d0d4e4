/*
 * Home screen: each time it is created it shows one randomly chosen motivational quote under a
 * heading. It also wires five buttons, each of which opens a separate screen: the workout library,
 * timer setup, predefined workouts, saved workouts and app info. The Back key is intercepted, so
 * leaving this screen needs a confirmation in a dialog. No state is kept between creations, and
 * every call to onCreate picks a new quote.
 */
package melravik.branera;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.util.Random;

public class MainActivity extends Activity {	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		
		// Receives the heading plus the chosen quote.
		TextView motivationTxt = (TextView) findViewById(R.id.welcomeTxt);
		// A new generator is made on each onCreate, so the pick is not tied to the day; recreating
		// the activity, as on rotation, can show a different quote.
		Random randomNr = new Random();
		
		// Quotes are held inline. Entries can be added or removed with no other change, because
		// the index drawn below is bounded by the array length.
		String[] motivationQuotes ={"Don't be afraid to challenge yourself! You'll be suprised what you're capable of!",
									"It never gets easier, you just get better.",
									"Remember how far you've come, not just how far you need to go!",
									"Every day is a chance to get better.",
									"Goals are dreams with fast approaching deadlines.",
									"Never quit. Today is another day to get on track and move closer to your dreams and goals.",
									"Greatness has no peak. Find your greatness.",
									"You are the creator of your own destiny",
									"No one is going to hand you success. You must go out and take it.",
									"Keep working even when no one is watching.",
									"I exercise because somehow completely exhausting myself is the most relaxing part of my day.",
									"Challenges are what make life interesting and overcoming is what makes life meaningful.",
									"Strength doesn't come from what you can do. It comes from overcoming the things once thought you coulndn't.",
									"Push yourself because no one else is going to do it for you.",
									"Winners are not people who never fail, but people who never quit.",
									"Hard work pays off.",
									"Your mind will quit a thousand time before your body will. Feel the fear and do it anyway!",
									"Your body can stand almost anything. It's your mind that you have to convince.",
									"I may not be there yet, but I'm closer than I was yesterday.",
									"Don't compare yourself to others. Compare yourself to the person from yesterday.",
									"Success doesn't come to you. You go to it.",
									"Excuses are for people that need them. Never quit!",
									"You can either throw in the towel or use it to wipe the sweat off your face. Never quit!",
									"To change your body, you must first change your mind.",
									"The difference between who you are and who you want to be is what you do.",
									"I've learned that life is though, but I'm tougher.",
									"Other people may not believe in me... But, I believe in myself!",
									"Warning! Side effects of exercise: increase in energy, good mood, weight-loss, reduced stress, boost in immune system, improved quality of life.",
									"It's not about having time. It's about making time.",
									"Excuses are useless, results are priceless.",
									"Strong is what happens when you run out of weak.",
									"When you want to give up just think of the people who would love to see you fail. Don't give them that pleasure.",
									"This is not a quick fix, it's a permanent change.",
									"Work on your weaknesses until they are strengths & work on your strengths until they are second nature.",
									"Workout not because you hate your body but because you love it.",
									"Workout so you can feel great, sleep better, have more confidence, be healthy, and live longer.",
									"Don't give up because you had a bad day. Forgive yourself and do better tomorrow.",
									"The only bad workout is the one that you didn't do.",
									"If it doesn't challenge you, it doesn't change you. Challenge yourself!",
									"I'm working on a new me not because the old me is bad but because the old me can improve.",
									"Fitness is like marriage. You can't cheat on it and expect it to work.",
									"Your body is reflection of your lifestyle.",
									"Your fitness is 100% mental. Your body won't go where your mind doesn't push it.",
									"If you're tired of starting over, stop giving up!",
									"Don't stop when it hurts. Stop when you're done!",
									"When you feel like quitting think about why you started.",
									"Someone who is busier than you is training right now!",
									"Exercise is the most underutilized antidepressant.",
									"Stop saying tomorrow. How about just concentrating today!",
									"Better sore than sorry!",
									"Sweat is fat crying.",
									"I will beat her. I will train harder. I know her weaknesses. I know her strengths. I've lost to her before. But not this time. She is the old me.",
									"It hurts now but one day it will be your warm up. Keep going!",
									"I hated every minute of training, but I said, 'Don't quit. Suffer now and live the rest of your life as a champion'. (Mohammad Ali)",
									"Excellence is an art won by training and habitation. We are what we repeatedly do. Exellence, then is not an act but a habbit. (Aristotle)",
									"The purpose of training should be to tighten up the slack, toughen the body, and polish the spirit."};
		
		// Two line separators leave an empty line between heading and quote.
		// nextInt(motivationQuotes.length) gives any index from 0 to length-1 with equal chance,
		// so it never runs past the array.
		motivationTxt.setText("Daily motivation:" + System.getProperty("line.separator")+System.getProperty("line.separator")+
				motivationQuotes[randomNr.nextInt(motivationQuotes.length)]);
		
		// Each of the five buttons follows the same pattern: look it up by id, then on click start
		// one target activity with an Intent carrying no extras.
		Button openLibrary = (Button) findViewById(R.id.openLibrary);
		openLibrary.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The workout library screen opens on top of this one.
				Intent openIntent = new Intent(getBaseContext(), WorkoutLibraryActivity.class);
				startActivity(openIntent);
				
			}
		});
		
		// Opens the screen for setting up a timer.
		Button openTimer = (Button) findViewById(R.id.setTimer);
		openTimer.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent openIntent = new Intent(getBaseContext(), SetTimerActivity.class);
				startActivity(openIntent);
				
			}
		});
		
		// Opens the list of predefined workouts.
		Button openPredefined = (Button) findViewById(R.id.openPredefinedWorkouts);
		openPredefined.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent openIntent = new Intent(getBaseContext(), WorkoutsActivity.class);
				startActivity(openIntent);
				
			}
		});
		
		// Opens the user's saved workouts.
		Button openMyWorkouts = (Button) findViewById(R.id.openMyWorkouts);
		openMyWorkouts.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent openIntent = new Intent(getBaseContext(), MyWorkoutsActivity.class);
				startActivity(openIntent);
				
			}
		});
		
		// Opens the information screen about the app.
		Button appInfo = (Button) findViewById(R.id.appInfo);
		appInfo.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent openIntent = new Intent(getBaseContext(), InfoActivity.class);
				startActivity(openIntent);
				
			}
		});
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		// Returning true lets the inflated menu show.
		return true;
	}
	
	/**
	 * Back is overridden without calling super, so on this screen it only opens the dialog and
	 * never closes the activity by itself.
	 */
	@Override
	public void onBackPressed(){ 
		
		// The dialog is built and shown at once. "No" has a null listener, which just dismisses
		// the dialog and leaves the activity running.
		new AlertDialog.Builder(this)
	    .setIcon(android.R.drawable.ic_dialog_alert)
	    .setTitle("Closing App")
	    .setMessage("Are you sure you want to close this app?")
	    .setPositiveButton("Yes", new DialogInterface.OnClickListener() 
	    {
	        @Override
	        public void onClick(DialogInterface dialog, int which) {
	             // MainActivity.this is needed because a plain this here would be the dialog
	             // listener; finish() closes the home screen.
	             MainActivity.this.finish();    
	        }

	    })
	    .setNegativeButton("No", null)
	    .show();
		
	}

}
