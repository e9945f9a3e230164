package ru.jalnorix.MedSPDiscountApp.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import ru.jalnorix.MedSPDiscountApp.databinding.FragmentBottomShopBinding;
import ru.jalnorix.MedSPDiscountApp.ui.main.MainActivity;
import ru.jalnorix.MedSPDiscountApp.ui.web.WebPresenter;

/**
 * The online shop panel at the bottom of the actions and shops screens. A tap on it offers to
 * open the shop website.
 */
public class BottomShopFragment extends Fragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentBottomShopBinding binding = FragmentBottomShopBinding.inflate(inflater, container, false);
        View.OnClickListener openWebsite = v -> WebPresenter.openWebsiteDialog((MainActivity) requireActivity());
        binding.bottomView.setOnClickListener(openWebsite);
        binding.bottomLabelView.setOnClickListener(openWebsite);
        return binding.getRoot();
    }
}
