/*
 * Click handler that opens the navigation drawer at the start edge when it is shut, and otherwise
 * calls closeDrawer.
 */
package app.ui;

import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.tk.statussaver.videosaver.sticker.activity.MainActivity;

public final class DrawerToggleListener implements View.OnClickListener {

    public final DrawerLayout drawer;

    public DrawerToggleListener(DrawerLayout drawer) {
        this.drawer = drawer;
    }

    @Override
    public final void onClick(View view) {
        DrawerLayout drawer = this.drawer;
        int id = MainActivity.clickCount;
        // Only the start-edge drawer is checked, so the open-or-close choice depends on that
        // drawer alone.
        boolean isOpen = drawer.isDrawerOpen(GravityCompat.START);
        if (!isOpen) drawer.openDrawer(GravityCompat.START);
        else drawer.closeDrawer(GravityCompat.END);
    }
}
