/*
 * Shows the logged-in user's shared folders and files, lets the user open folders, step back up,
 * and open a file's URL in another app. initView sets up state and the request signature, and
 * initData loads the root list through getListData, which builds the adapter once in setComData.
 * Every later load goes through getListDataRefresh, which refills the same resultBeanList and
 * posts it to MyHandler to update the adapter. The path shown to the user is kept in chooseParh
 * and backFileBeanList: each folder tap pushes an entry, each back tap pops one, and MyHandler
 * restores the path text from the new top entry.
 */
package com.zallerio.superschool.activity.work;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zallerio.superschool.R;
import com.zallerio.superschool.adapter.CommonAdapter;
import com.zallerio.superschool.adapter.ViewHolder;
import com.zallerio.superschool.api.GetShareFolderListApi;
import com.zallerio.superschool.app.App;
import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.bean.BackFileBean;
import com.zallerio.superschool.entity.GetShareFolderListEntity;
import com.zallerio.superschool.http.HttpManager;
import com.zallerio.superschool.md5.MD5Util;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;
import com.zallerio.superschool.util.NetUtil;
import com.zallerio.superschool.util.StringUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class FileListActivity extends Screen {

    @BindView(R.id.relative_layout_common_back)
    RelativeLayout relativeLayoutCommonBack;
    @BindView(R.id.layout_path)
    LinearLayout linearLayoutPath;
    @BindView(R.id.text_view_choose_path)
    TextView textViewChoosePath;
    @BindView(R.id.text_view_back_choose)
    TextView textViewChooseBack;
    @BindView(R.id.text_view_common_client_title)
    TextView textViewCommonClientTitle;
    @BindView(R.id.text_view_common_client_add)
    TextView textViewCommonClientAdd;
    @BindView(R.id.list_view_file_list)
    ListView listViewFileList;

    private int parentid;
    /**
     * Path text built from folder names, each followed by ">". Entering "A" then "B" gives "A>B>".
     * It is reset to "" when backFileBeanList becomes empty.
     */
    private String chooseParh = "";
    /**
     * Folder id for the first load only; "0" asks for the root list.
     */
    private String foldId = "0";
    private String userName;
    private Context context;
    /**
     * Uppercase MD5 of the login-name query string, computed once in initView and sent with every
     * list request.
     */
    private String sign;
    private Dialog dialog;

    /**
     * The one list behind the adapter; both loaders clear and refill it in place, so the adapter
     * keeps the same reference.
     */
    private List<GetShareFolderListEntity.ResultBean> resultBeanList;
    /**
     * Stack with one entry per folder entered; the top entry holds the id to reload and the path
     * text to restore when going back.
     */
    private List<BackFileBean> backFileBeanList;
    private MyHandler myHandler;
    /**
     * Id of the folder last tapped, sent as the fileId of the next request.
     */
    private int chooseFileId;
    private int selfId;
    private CommonAdapter<GetShareFolderListEntity.ResultBean> commonAdapter;

    @Override
    protected void initView() {
        super.initView();
        setContentView(R.layout.activity_file_list_layout);
        textViewCommonClientTitle.setText("共享文件夹");
        textViewCommonClientAdd.setText("上传文件");
        // The path bar stays hidden until a folder is entered.
        linearLayoutPath.setVisibility(View.GONE);
        userName = App.getInstance().getUserName();
        context = this;
        this.myHandler = new MyHandler(this);
        resultBeanList = new ArrayList<>();
        backFileBeanList = new ArrayList<>();
        // Built from userName, so it must come after userName is read.
        sign = MD5Util.encrypt("loginName=" + userName + "&key=YOUR_SIGN_KEY").toUpperCase();
    }

    @Override
    protected void initData() {
        super.initData();
        // With no network no request is made and no dialog is shown, so the list stays empty.
        if (!NetUtil.isConnected(context)) {
            App.showToast("网络开小差了，请检查网络状况！");
            return;
        }
        // The dialog is assigned before the request because both callbacks dismiss it.
        dialog = showLoadingDialog(context);
        getListData();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @OnClick({R.id.relative_layout_common_back, R.id.text_view_common_client_add, R.id.text_view_back_choose})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.relative_layout_common_back:
                finish();
                break;
            case R.id.text_view_back_choose:
                dialog = showLoadingDialog(context);
                // Reloads using the top entry's parentId, which is the classifyid of the folder
                // being left, then pops that entry. Message 124 updates the path text. The request
                // is asynchronous, so the pop and the path update happen before the new list
                // arrives.
                getListDataRefresh("" + backFileBeanList.get(backFileBeanList.size() - 1).getParentId());
                backFileBeanList.remove(backFileBeanList.size() - 1);
                Message message = new Message();
                message.obj = backFileBeanList;
                message.what = 124;
                myHandler.sendMessage(message);
                break;
            case R.id.text_view_common_client_add:
                startActivity(new Intent(this, AddFileNameActivity.class));
                break;
            default:
                break;
        }
    }

    //初始化数据
    public void getListData() {
        // Clearing first means an existing adapter shows an empty list until the response comes
        // in.
        resultBeanList.clear();
        GetShareFolderListApi getShareFolderListApi = new GetShareFolderListApi(new HttpOnNextListener<GetShareFolderListEntity>() {

            @Override
            public void onNext(GetShareFolderListEntity recordEntity) {
                dialog.dismiss();
                if (recordEntity.getSuccess() != 1) {
                    App.showToast(recordEntity.getMsg());
                    return;
                }
                // Copies each result into resultBeanList, and setComData then makes a new adapter
                // over it. An empty result sets no adapter and only shows a toast.
                if (recordEntity.getResult().size() > 0) {
                    for (int i = 0; i < recordEntity.getResult().size(); i++) {
                        GetShareFolderListEntity.ResultBean resultBean = recordEntity.getResult().get(i);
                        resultBeanList.add(resultBean);
                    }
                    setComData();
                }else{
                    App.showToast("暂无数据");
                }
            }

            @Override
            public void onError(Throwable e) {
                // On failure only the dialog is closed; the list stays cleared.
                super.onError(e);
                dialog.dismiss();
            }
        }, this);
        getShareFolderListApi.setName(userName);
        getShareFolderListApi.setSign(sign);
        getShareFolderListApi.setFileId(foldId);
        HttpManager.getInstance().doHttpDeal(getShareFolderListApi);
    }

    //刷新数据
    public void getListDataRefresh(String FolderId) {
        // Used for every load after the first. Instead of creating an adapter it posts the
        // refilled list to MyHandler as message 123, which updates only if commonAdapter exists,
        // that is, if the first load returned rows.
        resultBeanList.clear();
        GetShareFolderListApi getShareFolderListApi = new GetShareFolderListApi(new HttpOnNextListener<GetShareFolderListEntity>() {

            @Override
            public void onNext(GetShareFolderListEntity recordEntity) {
                dialog.dismiss();
                if (recordEntity.getSuccess() != 1) {
                    App.showToast(recordEntity.getMsg());
                    return;
                }
                if (recordEntity.getResult().size() > 0) {
                    for (int i = 0; i < recordEntity.getResult().size(); i++) {
                        GetShareFolderListEntity.ResultBean resultBean = recordEntity.getResult().get(i);
                        resultBeanList.add(resultBean);
                    }
                }else{
                    App.showToast("暂无数据");
                }

                // Sent even for an empty result, so the adapter is refreshed to show no rows.
                Message message = new Message();
                message.what = 123;
                message.obj = resultBeanList;
                myHandler.sendMessage(message);

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dialog.dismiss();
            }
        }, this);
        getShareFolderListApi.setName(userName);
        getShareFolderListApi.setSign(sign);
        getShareFolderListApi.setFileId(FolderId);
        HttpManager.getInstance().doHttpDeal(getShareFolderListApi);
    }

    /**
     * Builds the row adapter: each row shows the name and add time, with a folder or file icon,
     * and gets either a click handler that opens the folder or a visible download action for a
     * file.
     */
    public void setComData() {
        commonAdapter = new CommonAdapter<GetShareFolderListEntity.ResultBean>(context,
                resultBeanList, R.layout.item_file_list_layout_new) {
            @Override
            public void setViewData(ViewHolder holder, final GetShareFolderListEntity.ResultBean item, int position) {
                TextView textViewFileName = holder.getView(R.id.text_view_file_name);
                TextView textViewDepartmentName = holder.getView(R.id.text_view_file_add_time);
                setTextViewShowText(textViewFileName, "" + item.getFolderName());
                setTextViewShowText(textViewDepartmentName, "" + item.getAddtime());
                TextView textViewDownLoad = holder.getView(R.id.text_view_down_load);
                ImageView imageViewDelete = holder.getView(R.id.image_view_file_img);
                selfId = item.getId();
                RelativeLayout relativeLayoutNextData = holder.getView(R.id.relative_layout_go_to_next);
                if (item.isIsFolder()) {
                    imageViewDelete.setImageResource(R.mipmap.file_box);
                    textViewDownLoad.setVisibility(View.GONE);
                    relativeLayoutNextData.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // For a folder tap, the ids are stored in App and the name is appended
                            // to the path. A BackFileBean is then pushed with the folder's
                            // classifyid as the id to go back to, and the folder's children are
                            // loaded by its id. Example: at root, tapping "Docs" (id 5, classifyid
                            // 0) gives chooseParh "Docs>", a stack [{"Docs>", 0}] and a request
                            // for "5". Back then requests "0" and empties the stack, so the path
                            // bar hides.
                            App.getInstance().setSelfFileID(item.getId());
                            App.getInstance().setParentFileID(item.getClassifyid());
                            parentid = item.getClassifyid();
                            chooseParh = chooseParh + item.getFolderName() + ">";
                            chooseFileId = item.getId();
                            BackFileBean backFileBean = new BackFileBean();
                            backFileBean.setStringPath(chooseParh);
                            backFileBean.setParentId(parentid);
                            backFileBeanList.add(backFileBean);
                            linearLayoutPath.setVisibility(View.VISIBLE);
                            textViewChoosePath.setText("已选择" + chooseParh);
                            //选择文件夹,根据fileid查找下一级列表
                            getListDataRefresh("" + chooseFileId);
                        }
                    });

                } else {
                    imageViewDelete.setImageResource(R.mipmap.file_child);
                    textViewDownLoad.setVisibility(View.VISIBLE);
                    // File rows are not clickable, so a file cannot be opened as a folder.
                    relativeLayoutNextData.setClickable(false);
                }


                //下载文件，调用系统浏览器下载
                textViewDownLoad.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // "" + getUrl() turns a null URL into "null", so both empty and null URLs
                        // lead to the toast.
                        if (!StringUtil.isEmpty("" + item.getUrl())&&!(""+item.getUrl()).equals("null")) {
                            Uri uri = Uri.parse(item.getUrl());
                            Intent downloadFile = new Intent(Intent.ACTION_VIEW, uri);
                            // ACTION_VIEW passes the URL to whatever app handles it, and that app
                            // does the download.
                            startActivity(downloadFile);
                        }else{
                            App.showToast("所下载文件类型有误获取不存在");
                        }
                    }
                });
            }
        };
        // A new adapter is set on each successful getListData response.
        listViewFileList.setAdapter(commonAdapter);
        commonAdapter.notifyDataSetChanged();
    }

    /**
     * Receives list and path updates posted from clicks and network callbacks. It holds the
     * activity weakly and ignores messages once the activity has been collected.
     */
    private class MyHandler extends Handler {

        WeakReference<Activity> mActivityReference;

        public MyHandler(Activity activity) {
            mActivityReference = new WeakReference<Activity>(activity);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void handleMessage(Message msg) {
            final Activity activity = mActivityReference.get();
            if (activity != null) {
                switch (msg.what) {
                    // 123 carries the refreshed contents of the current folder.
                    case 123:
                        if (commonAdapter != null) {
                            commonAdapter.update((List<GetShareFolderListEntity.ResultBean>) msg.obj);
                        }
                        break;
                    // 124 carries the path stack after a pop; an empty stack means the user is
                    // back at the root.
                    case 124:
                        List<BackFileBean> fileBeans = (List<BackFileBean>) msg.obj;
                        if (fileBeans.size() == 0) {
                            linearLayoutPath.setVisibility(View.GONE);
                            chooseParh = "";
                        } else {
                            textViewChoosePath.setText("已选择" + fileBeans.get(fileBeans.size() - 1).getStringPath());
                            chooseParh = fileBeans.get(fileBeans.size() - 1).getStringPath();
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    }
}
