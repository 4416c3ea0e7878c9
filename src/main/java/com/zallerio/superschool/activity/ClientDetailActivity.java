package com.zallerio.superschool.activity;

import android.content.Context;

import com.zallerio.superschool.base.Screen;

// TEMP shell of issue 11's client page: only what issue 13's detail screens call; the real class replaces it.
public class ClientDetailActivity extends Screen {
    public static void getIntentToClientDetail(Context context, int clientId) {
    }
}
