package com.zallerio.superschool.activity.compact;

import com.zallerio.superschool.base.Screen;

// TEMP shell: issue 12/13 owns the real class.
public class CompactClientListActivity extends Screen {
}
