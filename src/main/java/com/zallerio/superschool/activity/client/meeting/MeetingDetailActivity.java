package com.zallerio.superschool.activity.client.meeting;

import com.zallerio.superschool.base.Screen;

// TEMP shell of issue 13's screen: only the class the company-wide lists start; the real class replaces it.
public class MeetingDetailActivity extends Screen {
}
