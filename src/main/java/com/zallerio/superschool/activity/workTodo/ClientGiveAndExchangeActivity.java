package com.zallerio.superschool.activity.workTodo;

import com.zallerio.superschool.base.Screen;

// TEMP shell: issue 12/13 owns the real class.
public class ClientGiveAndExchangeActivity extends Screen {
}
