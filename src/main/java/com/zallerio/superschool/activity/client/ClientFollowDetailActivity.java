package com.zallerio.superschool.activity.client;

import com.zallerio.superschool.base.Screen;

// TEMP shell of issue 11's screen: only the class the company-wide lists start; the real class replaces it.
public class ClientFollowDetailActivity extends Screen {
}
