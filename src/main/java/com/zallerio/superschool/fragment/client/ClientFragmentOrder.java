package com.zallerio.superschool.fragment.client;

import com.zallerio.superschool.R;
import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.fragment.StateFragment;

// TEMP shell: issue 12 owns the real class.
public class ClientFragmentOrder extends StateFragment {

    public static ClientFragmentOrder newInstance(Screen screen) {
        return new ClientFragmentOrder();
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_client_order;
    }
}
