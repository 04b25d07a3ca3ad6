/*
 * Shows one fragment at a time in a container. The constructor adds every fragment hidden and then
 * shows index 0, and setCurrentIndex hides all the others and shows the chosen one. currentIndex
 * records which fragment is shown, and getCurrentFragment reads it.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;

public class FragmentSwitcher {
    public FragmentManager fragmentManager;
    public int containerId;
    public ArrayList<Fragment> fragments;
    public int currentIndex;

    public FragmentSwitcher(FragmentManager fragmentManager, int containerId, ArrayList<Fragment> fragments) {
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
        this.fragments = fragments;
        // Runs after the three fields are assigned, because attachFragments reads all of them.
        attachFragments();
    }

    public Fragment getCurrentFragment(){
        return fragments.get(currentIndex);
    }

    public int getCurrentIndex(){
        return currentIndex;
    }
    public void setCurrentIndex(int index) {
        FragmentTransaction transaction;
        // Each fragment gets its own committed transaction. An index outside the list hides every
        // fragment but is still stored.
        for (int i = 0; i < fragments.size(); i++) {
            transaction = fragmentManager.beginTransaction();
            Fragment fragment = fragments.get(i);
            if(i==index){
                transaction.show(fragment);
            }else{
                transaction.hide(fragment);
            }
            transaction.commit();
        }
        currentIndex = index;
    }
    public final void attachFragments() {
        for (Fragment fragment : fragments) {
            fragmentManager.beginTransaction()
                    .add(containerId, fragment)
                    .hide(fragment)
                    .commit();
        }
        // Showing index 0 makes the first fragment in the list the visible one after construction.
        setCurrentIndex(0);
    }
}
