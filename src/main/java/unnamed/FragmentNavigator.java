/*
 * Runs one add or replace transaction per call. add stacks the fragment over what the container
 * already shows; replace removes that first.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * Puts a fragment into a container, on the back stack when asked.
 */
public final class FragmentNavigator {

    public static void addFragment(Fragment fragment, boolean addToBackStack, FragmentManager manager, int containerId) {
        commit(manager.beginTransaction().add(containerId, fragment), addToBackStack);
    }

    public static void replaceFragment(Fragment fragment, boolean addToBackStack, FragmentManager manager, int containerId) {
        commit(manager.beginTransaction().replace(containerId, fragment), addToBackStack);
    }

    public static void commit(FragmentTransaction transaction, boolean addToBackStack) {
        if (addToBackStack) {
            transaction.addToBackStack(null);
        }
        // Allowing state loss lets this run after the activity has saved its state without
        // throwing, but the change may then be lost when the state is restored.
        transaction.commitAllowingStateLoss();
    }
}
