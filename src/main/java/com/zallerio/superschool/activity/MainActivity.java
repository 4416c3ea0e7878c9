/*
 * Runs the app's main screen: a toolbar, a left navigation drawer whose header shows the stored
 * user, and a five-tab bottom bar that FragmentTabAdapter links to five fragments shown in
 * container_main. initView builds everything in a fixed order: layout and drawer, then header and
 * title from the values held by App, then the keep-alive service, then initFragment before
 * initBottom, because the adapter and the bar's layout listener both use what initFragment
 * creates. Each onResume refreshes the login token when one is stored. Request codes 12345
 * (profile edit) and 23 (school binding) come back through onActivityResult to refresh the header
 * or the title. The toolbar's right menu item toggles a popup, and the back key either closes the
 * drawer or exits on a second press within two seconds.
 */
package com.zallerio.superschool.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.zallerio.superschool.R;
import com.zallerio.superschool.activity.mine.AllSetActivity;
import com.zallerio.superschool.activity.mine.BindSchoolActivity;
import com.zallerio.superschool.activity.mine.EdInfoActivity;
import com.zallerio.superschool.activity.mine.MyInfoActivity;
import com.zallerio.superschool.activity.work.WorkbenchActivity;
import com.zallerio.superschool.adapter.FragmentTabAdapter;
import com.zallerio.superschool.api.BindSchoolApi;
import com.zallerio.superschool.app.App;
import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.entity.MHttpLoginResponse;
import com.zallerio.superschool.fragment.FragmentClientFragment;
import com.zallerio.superschool.fragment.FragmentMessageFragment;
import com.zallerio.superschool.fragment.FragmentMineFragment;
import com.zallerio.superschool.fragment.FragmentPhonelistFragment;
import com.zallerio.superschool.fragment.FragmentWorkFragment;
import com.zallerio.superschool.http.HttpManager;
import com.zallerio.superschool.login.LoginActivity;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;
import com.zallerio.superschool.util.SFPopupWindow;
import com.zallerio.superschool.util.StringUtil;
import com.zallerio.superschool.view.boottom_bar.BoottomMineBarTab;
import com.zallerio.superschool.view.boottom_bar.BottomBar;
import com.zallerio.superschool.view.boottom_bar.BottomMessageBarTab;
import com.zallerio.superschool.view.boottom_bar.BottomNormalBarTab;
import com.zallerio.superschool.view.boottom_bar.BottomPhoneBarTab;
import com.starrtc.demo.demo.service.KeepLiveService;
import com.thinkcool.circletextimageview.CircleTextImageView;

import java.util.ArrayList;

public class MainActivity extends Screen implements NavigationView.OnNavigationItemSelectedListener, FragmentMessageFragment.OnTabChangeListener{

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    @BindView(R.id.container_main)
    FrameLayout containerMain;

    @BindView(R.id.bottom_view_main)
    BottomBar bottomViewMain;
    /**
     * Fragments in the same order as the tabs added in initBottom: message, phone list, client,
     * work, mine. The whole list goes to FragmentTabAdapter.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private FragmentTabAdapter fragmentTabAdapter;
    /**
     * bottomLocationY is the screen Y of the bottom bar's top edge, where 0 means not yet
     * recorded. When a later layout sees a different Y, previousBottomLocationY keeps the old Y
     * and changeHeight keeps the difference.
     */
    private int bottomLocationY = 0, previousBottomLocationY = 0, changeHeight = 0;
    /**
     * Kept as a field because initBottom's layout listener passes the bar height to it.
     */
    private FragmentMessageFragment messageFragment;

    /**
     * Current toolbar popup, or null before the first open. A new window replaces it each time the
     * menu item opens one.
     */
    private SFPopupWindow sfPopupWindow;

    /**
     * The header avatar and name views are kept so onActivityResult can reload them after a
     * profile edit.
     */
    private  CircleTextImageView civ_head;

    private TextView user_name;

    @Override
    protected void initView() {
        super.initView();
        // The layout must be set before the findViewById calls below, which all search this
        // content view.
        setContentView(R.layout.activity_main);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        toolbar.setOnMenuItemClickListener(mOnMenuItemClickListener);

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        // Registering the toggle and calling syncState makes the toolbar's navigation icon follow
        // the drawer's open or closed state.
        drawer.setDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        // Header views are looked up inside headView, not in the activity content.
        LinearLayout headView = (LinearLayout) navigationView.inflateHeaderView(R.layout.nav_header_main);

        headView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty stored token means no login, so the user is sent to LoginActivity and
                // this screen closes. Otherwise the profile editor opens with code 12345, which
                // onActivityResult matches to reload the avatar and name.
                if(App.getInstance().getUserToken().equals("")){
                    App.showToast("请先登陆");
                    startActivity(new Intent(MainActivity.this, LoginActivity.class));
                    finish();
                    return;
                }
                startActivityForResult(new Intent(MainActivity.this, EdInfoActivity.class),12345);
            }
        });


        civ_head = (CircleTextImageView) headView.findViewById(R.id.civ_head);

        // skipMemoryCache(false) leaves Glide's memory cache on. unknown_client is shown when the
        // photo fails to load.
        Glide.with(this).load(App.getInstance().getUserPhoto()).skipMemoryCache(false)
                .error(R.mipmap.unknown_client).into(civ_head);

        user_name = (TextView)headView.findViewById(R.id.user_name);
        user_name.setText(App.getInstance().getUserName());

        TextView user_school = (TextView)headView.findViewById(R.id.user_school);
        user_school.setText(App.getInstance().getUserSchool());

        // Without a stored school, the title becomes a bind prompt that opens BindSchoolActivity
        // with code 23. With a school, the title shows it and any earlier click listener is
        // removed.
        if(StringUtil.isEmpty(App.getInstance().getUserSchool())){
            toolbarTitle.setText("绑定学校");

            toolbarTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivityForResult(new Intent(MainActivity.this ,BindSchoolActivity.class) ,23);
                }
            });

        }else{
            toolbarTitle.setText(App.getInstance().getUserSchool());
            toolbarTitle.setOnClickListener(null);
        }


        // Runs on each initView. Starting an already running service delivers another start to it
        // rather than creating a second instance.
        startService();

        // initFragment must run before initBottom, because the layout listener calls
        // messageFragment and the adapter takes the fragments list.
        initFragment();

        initBottom();
    }

    private void startService(){
        Intent intent_service = new Intent(this, KeepLiveService.class);
        startService(intent_service);
    }



    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
    }


    @Override
    protected void onResume() {
        super.onResume();

        // Only a user with a non-empty token gets a refresh, and it is attempted on every resume.
        if(!App.getInstance().getUserToken().equals("")){
            doRefreshToken();
        }

    }

    /**
     * Sends a "refreshtoken" request through BindSchoolApi with the current token. On statu 1 the
     * new token replaces the stored one and the login time is set to now. Any other status, or an
     * error that only reaches super.onError, leaves the stored token as it is.
     */
    private void doRefreshToken(){

        BindSchoolApi bindSchoolApi = new BindSchoolApi(new HttpOnNextListener<MHttpLoginResponse>() {
            @Override
            public void onNext(MHttpLoginResponse response) {

                if(response.getStatu()==1){

                    App.getInstance().saveUserToken(response.getData().getToken());
                    App.getInstance().saveLoginTime(System.currentTimeMillis());
                }

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);

            }
        },this) ;
        bindSchoolApi.setToken(App.getInstance().getUserToken());
        bindSchoolApi.setRequestType("refreshtoken");
        HttpManager.getInstance().doHttpDeal(bindSchoolApi);
    }


    /**
     * Creates the five tab fragments, each given this activity, and appends them in tab order. The
     * list is never cleared, so each call adds five more.
     */
    private void initFragment() {
        messageFragment = FragmentMessageFragment.newInstance(this);
        FragmentWorkFragment workFragment = FragmentWorkFragment.newInstance(this);
        FragmentMineFragment mineFragment = FragmentMineFragment.newInstance(this);

        FragmentPhonelistFragment allPhoneFragment = FragmentPhonelistFragment.newInstance(this) ;
        FragmentClientFragment clientFragment = FragmentClientFragment.newInstance(this);

        fragments.add(messageFragment);
        fragments.add(allPhoneFragment);
        fragments.add(clientFragment);
        fragments.add(workFragment);
        fragments.add(mineFragment);
    }

    private void initBottom() {
        // Runs after a layout pass, when the bar has a real screen position, and then removes
        // itself, so it acts only once.
        bottomViewMain.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int location[] = new int[2];
                bottomViewMain.getLocationOnScreen(location);

                // The first pass records the bar's Y. A later, different Y moves the old value
                // into previousBottomLocationY. For example, 1776 then 1700 gives a changeHeight
                // of -76.
                if(bottomLocationY == 0)
                    bottomLocationY = location[1];
                if(location[1] != bottomLocationY){
                    previousBottomLocationY = bottomLocationY;
                    bottomLocationY =location[1];
                    changeHeight = bottomLocationY-previousBottomLocationY;
                }

                // messageFragment is non-null here because initView calls initFragment before
                // initBottom.
                messageFragment.setBottomHeight(getBottomHeight());
                //解除监听
                bottomViewMain.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }});

        // Each tab gets its unselected icon in the constructor and its selected icon through
        // setCheckIcon.
        BottomMessageBarTab tabNews = new BottomMessageBarTab(this, R.mipmap.normal_news, "资讯");
        tabNews.setCheckIcon(R.mipmap.press_news);

        BottomPhoneBarTab tabZone = new BottomPhoneBarTab(this, R.mipmap.normal_zone, "动态");
        tabZone.setCheckIcon(R.mipmap.press_zone);

        BottomNormalBarTab tabMsg = new BottomNormalBarTab(this, R.mipmap.normal_msg, "消息");
        tabMsg.setCheckIcon(R.mipmap.press_msg);

        BottomNormalBarTab tabFriend = new BottomNormalBarTab(this, R.mipmap.normal_friend, "好友");
        tabFriend.setCheckIcon(R.mipmap.press_friend);

        BoottomMineBarTab tabHelp = new BoottomMineBarTab(this, R.mipmap.normal_help, "酬帮");
        tabHelp.setCheckIcon(R.mipmap.press_help);

        // Each addItem call fills one of four slots, and each tab goes in the slot used for its
        // class; the two BottomNormalBarTab tabs both use the third. The call order gives tab
        // order 0 to 4, which matches the order of the fragments list.
        bottomViewMain.addItem(tabNews,null,null,null)
                .addItem(null,tabZone,null,null)
                .addItem(null,null,tabMsg,null)
                .addItem(null,null,tabFriend,null)
                .addItem(null,null,null,tabHelp);

        // Built last, after the fragments list is filled and all five tabs are on the bar.
        fragmentTabAdapter = new FragmentTabAdapter(this, fragments, R.id.container_main,bottomViewMain);
    }

    @Override
    public void changeTab(int position) {
    }

    public void setToolbarTitle(String info){
        toolbarTitle.setText(info);
    }

    @Override
    public void initEvent() {
        super.initEvent();
    }

    /**
     * Returns the distance from the bar's top edge down to the display height, taken only from the
     * bar's screen location. For example, with heightPixels 1920 and the bar's top at y 1776, it
     * returns 144.
     */
    public int getBottomHeight(){
        int location[] = new int[2];
        bottomViewMain.getLocationOnScreen(location);

        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        bottomViewMain.measure(w, h);

        int height = bottomViewMain.getMeasuredHeight();

        return getScreenheight()-location[1];
    }

    /**
     * Returns heightPixels from the resources' display metrics.
     */
    public int getScreenheight(){
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;

        return screenHeight;
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {


        super.onSaveInstanceState(outState);
    }


    /**
     * Back first closes an open drawer; otherwise it falls through to the default handling.
     */
    @Override
    public void onBackPressed() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Toggles the toolbar's right item. A tap while the popup shows dismisses it and restores full
     * alpha; otherwise a new popup is built every time. Taps on other items are consumed with no
     * action.
     */
    private Toolbar.OnMenuItemClickListener mOnMenuItemClickListener = new Toolbar.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem item) {

            if(item.getItemId() == R.id.toolbar_r_img){

                if(sfPopupWindow != null && sfPopupWindow.isShowing()){
                    sfPopupWindow.dismiss();
                    backgroundAlpha(1f);
                    return true;
                }

                View popmenulist ;
                popmenulist = LayoutInflater.from(MainActivity.this).inflate(R.layout.pop_menulist_main, null);

                TextView addzone = (TextView)popmenulist.findViewById(R.id.tv_popmain_zone);
                TextView addhelp = (TextView)popmenulist.findViewById(R.id.tv_popmain_help) ;

                addzone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Both item listeners dismiss the popup before starting their screen, and
                        // poponDismissListener then restores the background alpha.
                        if(sfPopupWindow != null && sfPopupWindow.isShowing()){
                            sfPopupWindow.dismiss();
                        }
                        startActivity(new Intent(MainActivity.this , AddZoneActivity.class));
                    }
                });


                addhelp.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(sfPopupWindow != null && sfPopupWindow.isShowing()){
                            sfPopupWindow.dismiss();
                        }
                        startActivity(new Intent(MainActivity.this , AddHelpActivity.class));
                    }
                });

                // The popup is one third of the screen width and is shown under the toolbar title,
                // shifted right by two thirds. For example, a 1080 px screen gives a width of 360,
                // an x offset of 720 and a y offset of 30.
                int menulist_width = getResources().getDisplayMetrics().widthPixels*1/3;

                final int show_place_height = getResources().getDisplayMetrics().heightPixels*1/3;

                sfPopupWindow = new SFPopupWindow(MainActivity.this);
                sfPopupWindow.setContentView(popmenulist);
                sfPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                sfPopupWindow.setWidth(menulist_width);
                sfPopupWindow.setAnimationStyle(R.style.PopupAnimation);
                sfPopupWindow.update();

                // Calls backgroundAlpha(0.6f) here. The dismiss listener, the outside-touch
                // handler and the toggle path each set it back to 1, so every way of closing
                // undoes it.
                sfPopupWindow.setOnDismissListener(new poponDismissListener());
                backgroundAlpha(0.6f);

                sfPopupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
                sfPopupWindow.setBackgroundDrawable(new BitmapDrawable());
                sfPopupWindow.setTouchable(true);
                sfPopupWindow.setOutsideTouchable(true);

                sfPopupWindow.setFocusable(true);
                sfPopupWindow.showAsDropDown(toolbarTitle,menulist_width*2,30);

                // Touches outside the popup arrive as ACTION_OUTSIDE and close it. Other touches
                // return false, so the content's own click listeners still run.
                sfPopupWindow.setTouchInterceptor(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        if(event.getAction() == MotionEvent.ACTION_OUTSIDE){
                            sfPopupWindow.dismiss();
                            backgroundAlpha(1f);
                            return true;
                        }
                        return  false;
                    }
                });


            }


            return true;
        }
    };

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }


    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        // recode and set both start a screen and close this one, while order, feedback and work
        // open on top of it. Whatever the item, the drawer closes and true marks the item as
        // handled.
        if (id == R.id.nav_recode) {
            startActivity(new Intent(this, MyInfoActivity.class));
            finish();

        } else if (id == R.id.nav_order) {
            startActivity(new Intent(this, OrderCenterActivity.class));

        } else if (id == R.id.nav_feedback) {
            startActivity(new Intent(this, FeedbackActivity.class));

        } else if (id == R.id.nav_set) {
            startActivity(new Intent(this, AllSetActivity.class));
            finish();

        } else if (id == R.id.nav_work) {
            startActivity(new Intent(this, WorkbenchActivity.class));
        }

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }


    /**
     * Time of the last back press that showed the exit toast. Starting at 0 makes the first press
     * always show it.
     */
    private long temptime = 0 ;
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Only ACTION_DOWN of the back key is handled here; all other keys and actions go to the
        // default handler.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
            DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
            if (drawer.isDrawerOpen(GravityCompat.START)) {
                drawer.closeDrawer(GravityCompat.START);
                return true;
            }
            // A press more than 2000 ms after the last toast shows the toast again and restarts
            // the window. For example, presses at 10000 and 11500 ms exit, while presses at 10000
            // and 12500 ms show the toast twice. System.exit ends the whole process, not just this
            // screen.
            if((System.currentTimeMillis()-temptime)>2000){
                System.out.println(1);
                Toast.makeText(this,"请再按一次返回退出",Toast.LENGTH_LONG).show();
                temptime = System.currentTimeMillis();
            }else{
                finish();
                System.exit(0);
            }
            return true;
        }else{
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Both codes act only on RESULT_OK with the boolean extra "flash" set; otherwise nothing
        // changes. Code 12345 reloads the header photo and name from App. Code 23 shows the
        // now-stored school and drops the bind-prompt click.
        if(12345 == requestCode){
            if (resultCode == Activity.RESULT_OK) {
                if(data.getBooleanExtra("flash",false)){
                    Glide.with(this).load(App.getInstance().getUserPhoto()).skipMemoryCache(false)
                            .error(R.mipmap.unknown_client).into(civ_head);
                    user_name.setText(App.getInstance().getUserName());
                }
            }

        }else if(23 == requestCode){

            if(resultCode == Activity.RESULT_OK){

                if(data.getBooleanExtra("flash",false)){

                    toolbarTitle.setText(App.getInstance().getUserSchool());
                    toolbarTitle.setOnClickListener(null);
                }
            }
        }
    }
    /**
     * Restores full window alpha whenever the popup is dismissed, whichever path dismissed it.
     */
    class poponDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
        }
    }
}
