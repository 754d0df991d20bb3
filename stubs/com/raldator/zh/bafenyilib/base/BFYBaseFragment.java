// Stand-in for the maker SDK's base fragment (com.raldator.zh.bafenyilib.base.BFYBaseFragment),
// which is not served: inflates getBaseLayoutId() and calls initBaseView once the view is in place.
package com.raldator.zh.bafenyilib.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public abstract class BFYBaseFragment extends Fragment {

    public abstract int getBaseLayoutId();

    public abstract void initBaseView(Bundle savedInstanceState);

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getBaseLayoutId(), container, false);
    }

    /** The view is already added to its container here, so the activity can find its ids. */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initBaseView(savedInstanceState);
    }
}
