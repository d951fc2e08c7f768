/*
 * Wraps one private SharedPreferences file named after the app package and stores the last chosen
 * category, a large-text flag and a use counter in it. The constructor opens the file and creates
 * one Editor that every setter reuses. Each setter calls commit at once, so a read right after a
 * set sees the new value.
 */
package com.mellatix.meralkendir.kirgin_cicekler.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPreferences {
    SharedPreferences preferences ;
    SharedPreferences.Editor editor;
    Context context;
    int mode = Context.MODE_PRIVATE;


    public AppPreferences(Context context){

        this.context = context;
        preferences = this.context.getSharedPreferences("com.mellatix.meralkendir.kirgin_cicekler", mode);
        // The single Editor is shared by all setters; each commit writes only the key that setter
        // just put.
        editor = preferences.edit();
    }

    /**
     * Returns 0 when no category has been saved yet.
     */
    public int getLastCategory() {
        return preferences.getInt("last_category", 0);
    }

    public void setLastCategory(int category) {
        editor.putInt("last_category",category);
        editor.commit();
    }

    public void setLargeText(boolean value){
        editor.putBoolean("large_text",value);
        editor.commit();
    }

    /**
     * Stores the given value as is and does not add anything; to count a use, a caller writes
     * getIncUseApp() + 1, for example 3 becomes 4.
     */
    public void setIncUseApp(int value){
        editor.putInt("inc_use_app",value);
        editor.commit();
    }

    public boolean isLargeText(){
        // Returns true when the key has never been written, so large text is on until
        // setLargeText(false) is called.
        return preferences.getBoolean("large_text", true);
    }

    public int getIncUseApp(){
        return preferences.getInt("inc_use_app", 0);
    }
}
