package ru.jalnorix.MedSPDiscountApp.ui.base;

import androidx.fragment.app.Fragment;

/**
 * Base of the fragments that host a nested fragment in their own layout.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Puts the fragment into the container of this fragment's view. It may be called from
     * onCreate: the child is attached once the view with the container exists.
     */
    protected void replaceFragment(int containerId, Fragment fragment) {
        getChildFragmentManager().beginTransaction().replace(containerId, fragment).commit();
    }
}
