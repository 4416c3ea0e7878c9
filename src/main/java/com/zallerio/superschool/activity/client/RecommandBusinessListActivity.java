package com.zallerio.superschool.activity.client;

import com.zallerio.superschool.base.Screen;

// TEMP shell: issue 12/13 owns the real class.
public class RecommandBusinessListActivity extends Screen {
}
