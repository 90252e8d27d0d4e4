/*
 * Static helpers for the workout screens. They check and read EditText input, join exercise names
 * with commas, turn minute and second strings into a count of seconds, and map an exercise name to
 * a drawable resource id. TimerActivity passes each split exercise name to getDrawable to choose
 * the image it shows.
 */
package melravik.branera;

import android.widget.EditText;

public class Utility {
    
    public static boolean isEmpty(EditText etText) {
	// Text of only spaces counts as empty, because it is trimmed before the length check.
	return etText.getText().toString().trim().length() == 0;
    }
    
    /**
     * Reads a workout name for a saved record: trimmed, with each ';' or line break made a space,
     * so the name cannot split the record's fields or lines.
     */
    public static String getWorkoutName(EditText etText) {
	return etText.getText().toString().replaceAll("[;\\r\\n]", " ").trim();
    }
    
    /**
     * Joins the names with ", " between them: {"a", "b", "c"} gives "a, b, c". The last name is
     * appended after the loop, so an empty array throws ArrayIndexOutOfBoundsException.
     */
    public static String getExercises(String exercises[]) {
	
	StringBuilder exerciseStr = new StringBuilder();
	for (int i = 0; i < exercises.length-1; i++) {
	    exerciseStr.append(exercises[i] + ", ");
	}
	return exerciseStr.toString() + exercises[exercises.length-1];	
    }
    
    // get the substring of a string without the character
    public static String getSubstring(char chr, String str) {
	// Drops one character before chr as well, which suits a space before the unit: for "5 m"
	// indexOf gives 2 and the result is "5". When chr is absent, indexOf returns -1 and substring
	// throws StringIndexOutOfBoundsException.
	return str.substring(0, str.indexOf(chr)-1);
    }
    
    /**
     * Reads a typed count or duration. Text that is empty or no int, such as a number too large for
     * one, gives 0, so the callers' zero checks reject it.
     */
    public static int parseIntOrZero(String str) {
	try {
	    return Integer.parseInt(str);
	} catch (NumberFormatException e) {
	    return 0;
	}
    }
    
    // convert minutes and seconds in seconds
    public static String convertMinSecInSeconds(String min, String sec) {
	// Example: min "5 m" and sec "30 s" give 5 * 60 + 30 = 330, returned as "330"; any text before
	// the unit that is not a number makes parseInt throw.
	int minNumber = Integer.parseInt(Utility.getSubstring('m', min));
	int secNumber = Integer.parseInt(Utility.getSubstring('s', sec));
	
	int result = minNumber * 60 + secNumber;
	
	return result+"";
    }
    
    public static int getDrawable(String exercise) {
	
	// Stays 0 when no name matches, so callers get 0 rather than a drawable id.
	int id = 0;
	
	// Drops a parenthesised suffix together with the character before it: "Squat (30s)" becomes
	// "Squat". A '(' at index 0 makes substring throw.
	if (exercise.contains("(")) {
	exercise = exercise.substring(0, (exercise.indexOf("(")-1)); 
	}
	
	// Line separators and spaces are removed and the case folded, so "Jumping Jacks" becomes
	// "jumpingjacks" before the comparisons.
	exercise = exercise.replace(System.getProperty("line.separator"), "");
	
	exercise = exercise.replace(" ", "");
	exercise = exercise.toLowerCase();
		
	// Matching is exact equality on the normalised name; the first equal branch wins, and several
	// names share one image.
	if (exercise.equals("180-degree-jumpburpee")) {
	id = R.drawable.burpee180;
	} else if (exercise.equals("jumpingjacksburpee")) {
	    id = R.drawable.burpee_jumpingjack;
	} else if (exercise.equals("3pulsesjumpsquat")) {
	    id = R.drawable.jumping_squats;
	} else if (exercise.equals("spidermanplank")) {
	    id = R.drawable.mountain_climbers;
	} else if (exercise.equals("burpeewithkneetoelbow")) {
	    id = R.drawable.burpee_kneeelbow;
	} else if (exercise.equals("slowburpee")) {
	    id = R.drawable.slow_burpee;
	} else if (exercise.equals("pulsesquatburpee")) {
	    id = R.drawable.burpee_squat;
	} else if (exercise.equals("sideburpee")) {
	    id = R.drawable.side_burpee;
	} else if (exercise.equals("wideburpee")) {
	    id = R.drawable.wide_burpee;
	} else if (exercise.equals("onelegburpee")) {
	    id = R.drawable.oneleg_burpee;
	} else if (exercise.equals("bridge")) {
	    id = R.drawable.bridge;
	} else if (exercise.equals("highjumpburpee")) {
	    id = R.drawable.burpee;
	} else if (exercise.equals("burpeewithpush-up")) {
	    id = R.drawable.burpee_pushup;
	} else if (exercise.equals("tuckjumpburpee")) {
	    id = R.drawable.burpee_tuck_jump;
	}  else if (exercise.equals("buttkickers")) {
	    id = R.drawable.buttkickers;
	} else if (exercise.equals("doublebuttkickers")) {
	    id = R.drawable.double_buttkickers;
	} else if (exercise.equals("elbowplank")) {
	    id = R.drawable.elbow_plank;
	}  else if (exercise.equals("footfires")) {
	    id = R.drawable.foot_fires;
	}  else if (exercise.equals("handplank")) {
	    id = R.drawable.handplank;
	}  else if (exercise.equals("highknees")) {
	    id = R.drawable.highknees;
	}  else if (exercise.equals("lungehold")) {
	    id = R.drawable.hold_lunge;
	}  else if (exercise.equals("holdsquat")) {
	    id = R.drawable.hold_squat;
	}  else if (exercise.equals("jumpingjacks")) {
	    id = R.drawable.jumping_jacks;
	}  else if (exercise.equals("jumpinglunges")) {
	    id = R.drawable.jumping_lunges;
	}  else if (exercise.equals("jumpingsquats")) {
	    id = R.drawable.jumping_squats;
	}  else if (exercise.equals("jumprope")) {
	    id = R.drawable.jump_rope;
	}  else if (exercise.equals("linehops")) {
	    id = R.drawable.line_hops;
	}  else if (exercise.equals("alternatinglunges")) {
	    id = R.drawable.alternating_lunges;
	}  else if (exercise.equals("mountainclimbers")) {
	    id = R.drawable.mountain_climbers;
	}   else if (exercise.equals("plankwitharmextension")) {
	    id = R.drawable.plank_arm_extension;
	}   else if (exercise.equals("planklegraisesalternating")) {
	    id = R.drawable.plank_leg_extension;
	}   else if (exercise.equals("plankwitharmandlegraises")) {
	    id = R.drawable.plank_arm_leg;
	}   else if (exercise.equals("handplankwithin-and-outjumps")) {
	    id = R.drawable.plank_in_out;
	}   else if (exercise.equals("push-up")) {
	    id = R.drawable.pushups;
	}   else if (exercise.equals("russiantwist")) {
	    id = R.drawable.pushups;
	}   else if (exercise.equals("sidehandplank")) {
	    id = R.drawable.side_handplank;
	}   else if (exercise.equals("sideelbowplank")) {
	    id = R.drawable.side_elbowplank;
	}   else if (exercise.equals("sideelbowplankwithhipdips")) {
	    id = R.drawable.side_elbow_dip;
	}   else if (exercise.equals("sidelunges")) {
	    id = R.drawable.side_lunges;
	}   else if (exercise.equals("squat")) {
	    id = R.drawable.squat;
	}   else if (exercise.equals("squatwithsideleglift")) {
	    id = R.drawable.squat_side_leg_lift;
	} else if (exercise.equals("squatjacks")) {
	    id = R.drawable.squat_jacks;
	} else if (exercise.equals("squatwithsideleglift")) {
	    id = R.drawable.squat_side_leg_lift;
	} 
	else if (exercise.equals("sumosquat")) {
	    id = R.drawable.sumo_squat;
	} else if (exercise.equals("superman")) {
	    id = R.drawable.superman;
	} else if (exercise.equals("tricepsdips")) {
	    id = R.drawable.triceps_dips;
	}  
	else if (exercise.equals("wallsquat")) {
	    id = R.drawable.wall_squats;
	}

	
	
	return id;
    }
}
