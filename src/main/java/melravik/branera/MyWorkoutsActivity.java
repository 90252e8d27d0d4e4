/*
 * Lists the user's saved workouts. It scans the app's private files for names containing
 * "myWorkout" and reads each one line by line. The lines feed an expandable list in which each
 * group is a workout name and its child is the full stored line. A button opens the screen for
 * creating workouts.
 */
package melravik.branera;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;

import branera.adapter.MyWorkoutsExpListAdapter;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;

public class MyWorkoutsActivity extends Activity {
	
	ExpandableListView expListView;
	/**
	 * A sorted set, so files are read in the natural string order of their names.
	 */
	TreeSet<String> fileNames;
	String[] myFiles;
	List<String> listDataHeader;
	HashMap<String, List<String>> listDataChild;
	MyWorkoutsExpListAdapter listAdapter;
	Boolean isListAdapterCreated = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_workouts);
		setupActionBar(); 
		
		// Counts the files read so far; it picks the header that keys each child entry.
		int workoutsCounter = 0;
		
		Button btnCreateWorkouts = (Button) findViewById(R.id.btnCreateWorkouts);
		btnCreateWorkouts.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(final View v) {
				Intent openTimer = new Intent(v.getContext(), CreateWorkoutsActivity.class);
				v.getContext().startActivity(openTimer);	
			}
			
		});
		
		expListView = (ExpandableListView) findViewById(R.id.myWorkoutsExpList);
		listDataHeader = new ArrayList<String>();
		listDataChild = new HashMap<String, List<String>>();
		
		fileNames = new TreeSet<String>();
		myFiles = fileList();
		for(int i=0; i < myFiles.length; i++){
			if(myFiles[i].contains("myWorkout"))
				fileNames.add(myFiles[i]);
		}
		
		Iterator<String> iterator = fileNames.iterator();
		while(iterator.hasNext()){
			// Hiding the empty-list notice inside the loop means it stays visible only when no
			// matching file exists.
			findViewById(R.id.noWorkouts).setVisibility(View.GONE);
			workoutsCounter++;
			String filename = iterator.next();
			
			BufferedReader inputReader;
			try {
				inputReader = new BufferedReader(new InputStreamReader(openFileInput(filename)));
				String inputString;
				while((inputString = inputReader.readLine()) != null){
			         
					String workoutInfo[];
			
					// the workout name is the third ';'-separated field
					workoutInfo = inputString.split(";");
					// Each line needs at least three ';'-separated fields, or workoutInfo[2]
					// throws ArrayIndexOutOfBoundsException.
					listDataHeader.add(workoutInfo[2]);	
					
					List<String> childData = new ArrayList<String>();
					childData.add(inputString);
					// With one line per file, workoutsCounter-1 indexes the header just added. A
					// repeated workout name replaces the earlier child list in the map, while the
					// header list keeps both.
					listDataChild.put(listDataHeader.get(workoutsCounter-1), childData);
				}
				inputReader.close();
			} catch (IOException e) {
				e.printStackTrace();
			}	
		}

        listAdapter = new MyWorkoutsExpListAdapter(this, listDataHeader, listDataChild);

        // setting list adapter
        expListView.setAdapter(listAdapter);
        isListAdapterCreated = true;

	}
	
	private void setupActionBar() {
		getActionBar().setDisplayHomeAsUpEnabled(true);
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.set_timer, menu);
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {

		case android.R.id.home:
			NavUtils.navigateUpFromSameTask(this);
			return true;

		default:
			return super.onOptionsItemSelected(item);
		}
	} 

}
