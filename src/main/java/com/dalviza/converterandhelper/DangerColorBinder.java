/*
 * Colors each list row's number cell by a danger level while a SimpleCursorAdapter binds the row.
 * The adapter calls setViewValue for every mapped view, and only the R.id.textView view is styled.
 * It takes the level from the row's DangerNumber column and the text from its Numbers column.
 */
package com.dalviza.converterandhelper;

import android.database.Cursor;
import android.graphics.Color;
import android.view.View;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

class DangerColorBinder implements SimpleCursorAdapter.ViewBinder
{
    final ElementListFragment overview;

    DangerColorBinder(ElementListFragment overview)
    {
        this.overview = overview;
    }

    /**
     * Returning true tells the adapter this view is fully bound; returning false leaves the view
     * to the adapter's default text binding from its mapped column.
     */
    @Override
    public boolean setViewValue(View view, Cursor cursor, int columnIndex)
    {
        // Both columns are read on every call and for every mapped view, so the cursor must carry
        // DangerNumber and Numbers columns.
        int danger_degree = cursor.getInt(cursor.getColumnIndex("DangerNumber"));
        String numbers = cursor.getString(cursor.getColumnIndex("Numbers"));
        if(view.getId() == R.id.textView)
        {
            // Levels 0 through 4 each set their own text and background color pair plus the
            // Numbers text; any other level drops to the false return below.
            switch(danger_degree)
            {
                case 0:
                    ((TextView) view).setTextColor(Color.parseColor("#186E1C"));
                    ((TextView) view).setBackgroundColor(Color.parseColor("#C8E6C9"));
                    ((TextView) view).setText(numbers);
                    return true;
                case 1:
                    ((TextView) view).setTextColor(Color.parseColor("#616161"));
                    ((TextView) view).setBackgroundColor(Color.parseColor("#e5e5e5"));
                    ((TextView) view).setText(numbers);
                    return true;
                case 2:
                    ((TextView) view).setTextColor(Color.parseColor("#cBa00D"));
                    ((TextView) view).setBackgroundColor(Color.parseColor("#FFF9C4"));
                    ((TextView) view).setText(numbers);
                    return true;
                case 3:
                    ((TextView) view).setTextColor(Color.parseColor("#C31F1F"));
                    ((TextView) view).setBackgroundColor(Color.parseColor("#FFCDD2"));
                    ((TextView) view).setText(numbers);
                    return true;
                case 4:
                    ((TextView) view).setTextColor(Color.parseColor("#212121"));
                    ((TextView) view).setBackgroundColor(Color.parseColor("#B6B6B6"));
                    ((TextView) view).setText(numbers);
                    return true;
            }
        }
        // Views other than R.id.textView, and levels outside 0–4, are bound by the adapter as
        // plain text from their mapped column.
        return false;
    }
}
