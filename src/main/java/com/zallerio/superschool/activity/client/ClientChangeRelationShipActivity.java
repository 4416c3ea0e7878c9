/*
 * Lets the user edit an existing social relation of a client and submit it to the server. initView
 * fills the form from the intent extras and builds two MD5 signatures from the logged-in user
 * name. initData requests the relation-type options and installs the sex radio listener. Tapping
 * the type field opens a popup list backed by followPathData, and picking an item writes its name
 * into that field. The save button reads every field and checks the name, an 11-character mobile
 * number and a chosen type, then sends the update and finishes the screen when the server reports
 * success.
 */
package com.zallerio.superschool.activity.client;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zallerio.superschool.R;
import com.zallerio.superschool.adapter.CommonAdapter;
import com.zallerio.superschool.adapter.ViewHolder;
import com.zallerio.superschool.api.ChangeSocialRelationApi;
import com.zallerio.superschool.api.GetFollowTrackModeApi;
import com.zallerio.superschool.app.App;
import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.entity.ChangeSocialRelationEntity;
import com.zallerio.superschool.entity.GetFollowTrackModeEntity;
import com.zallerio.superschool.http.HttpManager;
import com.zallerio.superschool.md5.MD5Util;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;
import com.zallerio.superschool.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class ClientChangeRelationShipActivity extends Screen {
  @BindView( R.id.edit_text_change_relation_ship_name ) EditText editTextChangeRelationShipName;
  @BindView( R.id.radio_group_change_relation_ship_sex ) RadioGroup radioGroupChangeRelationShipSex;
  @BindView( R.id.edit_text_change_relation_ship_id_card_number ) EditText editTextChangeRelationShipIdCardNumber;
  @BindView( R.id.edit_text_change_relation_ship_age ) EditText editTextChangeRelationShipAge;
  @BindView( R.id.edit_text_change_relation_ship_hobby ) EditText editTextChangeRelationShipHobby;
  @BindView( R.id.edit_text_change_relation_ship_mobile_phone ) EditText editTextChangeRelationShipMobilePhone;
  @BindView( R.id.edit_text_change_relation_ship_phone ) EditText editTextChangeRelationShipPhone;
  @BindView( R.id.edit_text_change_relation_ship_position ) EditText editTextChangeRelationShipPosition;
  @BindView( R.id.edit_text_change_relation_ship_email_address ) EditText editTextChangeRelationShipEmailAddress;
  @BindView( R.id.edit_text_change_relation_ship_qq ) EditText editTextChangeRelationShipQq;
  @BindView( R.id.radio_button_change_relation_ship_left ) RadioButton radioButtonChangeRelationShipLeft;
  @BindView( R.id.radio_button_change_relation_ship_right ) RadioButton radioButtonChangeRelationShipRight;
  @BindView( R.id.edit_text_change_relation_ship_birthday ) EditText editTextChangeRelationShipBirthday;
  @BindView( R.id.edit_text_change_relation_ship_remark ) EditText editTextChangeRelationShipRemark;
  @BindView( R.id.relative_layout_common_back_push ) RelativeLayout relativeLayoutCommonBackPush;
  @BindView( R.id.text_view_relation_ship_change ) TextView textViewRelationShipChange;
  @BindView( R.id.text_view_common_client_title_push ) TextView textViewCommonClientTitlePush;
  @BindView( R.id.text_view_change_relation_ship_type ) TextView textViewChangeRelationShipType;
  /**
   * Held for the popup adapter, which needs a Context.
   */
  private Context context;
  /**
   * Relation-type options from the server. The popup adapter and the item handler both index into
   * this same list, so popup positions match list positions.
   */
  private List<GetFollowTrackModeEntity.ResultBean.DsBean> followPathData;
  private String userName;
  private String signTrackMode;
  /**
   * sign goes with the save request and signTrackMode with the type-option request; each is the
   * uppercased MD5 of a query string that starts with the login name.
   */
  private String sign;
  private List<String> stringList;
  private String stringSex;
  private String stringName;
  private String stringIdCardNumber;
  private String stringAge;
  private String stringHobby;
  private String stringMobilePhone;
  private String stringPhone;
  private String stringPosition;
  private String stringEmailAddress;
  private String stringQQ;
  private String stringBirthday;
  private String stringRemark;
  private String pullDownString;
  /**
   * Kept after initView because save later reads AddTime from it.
   */
  private Bundle bundle;

  @Override
  protected void initView() {
    super.initView();
    setContentView( R.layout.activity_client_change_relationship_layout );
    textViewCommonClientTitlePush.setText( "修改社会关系" );
    context = this;
    userName = App.getInstance().getUserName();
    // This signature covers only the login name. signTrackMode below adds fieldName=shgxlx, the
    // same field name that setMenuList sends with its request.
    sign = MD5Util.encrypt( "loginName=" + userName + "&key=YOUR_SIGN_KEY" ).toUpperCase();
    followPathData = new ArrayList<>();
    signTrackMode = MD5Util.encrypt( "loginName=" + userName + "&fieldName=shgxlx&key=YOUR_SIGN_KEY" ).toUpperCase();
    /**
     *进入页面获取的数据
     */
    bundle = getIntent().getExtras();
    // Each form field is prefilled from one extra; the e-mail comes from the key "Emile" and the
    // relation type from "Type".
    editTextChangeRelationShipName.setText( bundle.getString( "Name" ) );
    // Only the exact string 男 checks the left button; any other value checks the right one.
    if( bundle.getString( "Sex" ).equals( "男" ) ) {
      radioButtonChangeRelationShipLeft.setChecked( true );
    } else {
      radioButtonChangeRelationShipRight.setChecked( true );
    }
    // Called once a button is checked, so stringSex holds that button's label even if the user
    // never touches the group.
    setRadiobuttonText();
    editTextChangeRelationShipIdCardNumber.setText( bundle.getString( "IdCardNumber" ) );
    editTextChangeRelationShipAge.setText( bundle.getString( "Age" ) );
    editTextChangeRelationShipHobby.setText( bundle.getString( "Hobby" ) );
    editTextChangeRelationShipMobilePhone.setText( bundle.getString( "MobilePhone" ) );
    editTextChangeRelationShipPhone.setText( bundle.getString( "Telephone" ) );
    editTextChangeRelationShipPosition.setText( bundle.getString( "Position" ) );
    editTextChangeRelationShipEmailAddress.setText( bundle.getString( "Emile" ) );
    editTextChangeRelationShipQq.setText( bundle.getString( "Qq" ) );
    editTextChangeRelationShipBirthday.setText( bundle.getString( "Birthday" ) );
    editTextChangeRelationShipRemark.setText( bundle.getString( "Remark" ) );
    textViewChangeRelationShipType.setText( bundle.getString( "Type" ) );
  }

  @Override
  protected void initData() {
    super.initData();
    setMenuList();
  }

  public void setMenuList() {
    // Cleared first so that a repeated call does not append a second copy of the options. The list
    // stays empty until the response arrives, so a popup opened before then shows no rows.
    followPathData.clear();
    GetFollowTrackModeApi getFollowTrackModeApi = new GetFollowTrackModeApi( new HttpOnNextListener<GetFollowTrackModeEntity>() {
      @Override
      public void onNext( GetFollowTrackModeEntity entity ) {
        // A response whose success is not 1 leaves the list empty and shows no message.
        if( entity.getSuccess() != 1 ) {
          return;
        }
        GetFollowTrackModeEntity.ResultBean.DsBean bean;
        // Items are appended in server order, which becomes both the popup order and the position
        // mapping used by setPopListViewItemData.
        for( int i = 0; i < entity.getResult().getDs().size(); i++ ) {
          bean = entity.getResult().getDs().get( i );
          followPathData.add( bean );
        }
      }
    }, this );
    getFollowTrackModeApi.setUsername( userName );
    // This value must stay equal to the fieldName inside signTrackMode built in initView; changing
    // one without the other changes what the signature was computed over.
    getFollowTrackModeApi.setFiledName( "shgxlx" );
    getFollowTrackModeApi.setSign( signTrackMode );
    /*执行*/
    HttpManager.getInstance().doHttpDeal( getFollowTrackModeApi );
    //单选按钮的点击事件
    radioGroupChangeRelationShipSex.setOnCheckedChangeListener( new RadioGroup.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged( RadioGroup group, int checkedId ) {
        // Both cases do the same work, refreshing stringSex from whichever button is now checked;
        // any other id leaves stringSex unchanged.
        switch( checkedId ) {
        case R.id.radio_button_change_relation_ship_left: {
          setRadiobuttonText();
        }
        break;
        case R.id.radio_button_change_relation_ship_right: {
          setRadiobuttonText();
        }
        break;
        }
      }
    } );
  }

  @OnClick( R.id.relative_layout_common_back_push )
  public void onClick() {
    // Leaves the screen without sending anything.
    finish();
  }

  public void setPopWindowType() {
    showPopList( textViewChangeRelationShipType );
  }

  @Override
  public void setPopListView( ListView listView, TextView textView ) {
    super.setPopListView( listView, textView );
    // The adapter wraps followPathData itself. Each row shows the option's chinese_name in
    // R.id.menuitem_sort_right.
    CommonAdapter<GetFollowTrackModeEntity.ResultBean.DsBean> commonAdapter = new CommonAdapter<GetFollowTrackModeEntity.ResultBean.DsBean>(
        context, followPathData, R.layout.item_pop_client_enter_layout ) {
      @Override
      public void setViewData( ViewHolder holder, GetFollowTrackModeEntity.ResultBean.DsBean dsBean, int position ) {
        holder.setText( dsBean.getChinese_name(), R.id.menuitem_sort_right );
      }
    };
    listView.setAdapter( commonAdapter );
    commonAdapter.notifyDataSetChanged();
  }

  @Override
  public void setPopListViewItemData( int position, TextView textView ) {
    super.setPopListViewItemData( position, textView );
    // position indexes followPathData, which matches the adapter order because both use the same
    // list. The textView argument is not used here; the type field is written directly.
    textViewChangeRelationShipType.setText( followPathData.get( position ).getChinese_name() );
  }

  public void setRadiobuttonText() {
    // stringSex is written only here. It is set once after the prefill and again whenever the
    // checked button changes while this listener is set.
    stringSex = ((RadioButton) findViewById( radioGroupChangeRelationShipSex.getCheckedRadioButtonId() )).getText().toString();
  }

  @OnClick( {R.id.text_view_relation_ship_change, R.id.text_view_change_relation_ship_type} )
  public void onClick( View view ) {
    switch( view.getId() ) {
    case R.id.text_view_relation_ship_change:
      // All fields are read before any check, so the values sent are the ones present at the
      // moment of the tap.
      stringName = editTextChangeRelationShipName.getText().toString();
      stringMobilePhone = editTextChangeRelationShipMobilePhone.getText().toString();
      stringIdCardNumber = editTextChangeRelationShipIdCardNumber.getText().toString();
      stringAge = editTextChangeRelationShipAge.getText().toString();
      stringHobby = editTextChangeRelationShipHobby.getText().toString();
      stringPhone = editTextChangeRelationShipPhone.getText().toString();
      stringQQ = editTextChangeRelationShipQq.getText().toString();
      stringPosition = editTextChangeRelationShipPosition.getText().toString();
      stringEmailAddress = editTextChangeRelationShipEmailAddress.getText().toString();
      stringBirthday = editTextChangeRelationShipBirthday.getText().toString();
      stringRemark = editTextChangeRelationShipRemark.getText().toString();
      pullDownString = textViewChangeRelationShipType.getText().toString();
      if( StringUtil.isEmpty( stringName ) ) {
        App.showToast( "请输入姓名" );
        return;
      }
      // Exactly 11 characters are required and the characters are not checked. For example,
      // 1380013800a passes, while 1380013800 (10 characters) is rejected.
      if( StringUtil.isEmpty( stringMobilePhone ) || stringMobilePhone.length() != 11 ) {
        App.showToast( "请输入正确的手机号码" );
        return;
      }
      // The placeholder label 请选择 counts as no choice, the same as an empty field.
      if( StringUtil.isEmpty( pullDownString ) || pullDownString.equals( "请选择" ) ) {
        App.showToast( "请选择社会关系类型" );
        return;
      }
      ChangeSocialRelationApi changeSocialRelationApi = new ChangeSocialRelationApi( new HttpOnNextListener<ChangeSocialRelationEntity>() {
        @Override
        public void onNext( ChangeSocialRelationEntity entity ) {
          // On failure the server's message is shown and the screen stays open, so the user can
          // correct the form and save again.
          if( entity.getSuccess() != 1 ) {
            App.showToast( entity.getMsg() );
            return;
          }
          finish();
        }

        @Override
        public void onError( Throwable e ) {
          super.onError( e );
          // Network or parsing errors also surface as a toast, and the form stays open.
          App.showToast( e.getMessage() );
        }
      }, this );
      changeSocialRelationApi.setQq( stringQQ );
      changeSocialRelationApi.setType( pullDownString );
      // AddTime passes through unchanged from the extras, while the record id, client id and user
      // id come from App state rather than the intent.
      changeSocialRelationApi.setAddtime( bundle.getString( "AddTime" ) );
      changeSocialRelationApi.setAdduserid( App.getInstance().getUserID() );
      changeSocialRelationApi.setAddusername( userName );
      changeSocialRelationApi.setId( App.getInstance().getSocialRelationID() );
      changeSocialRelationApi.setName( stringName );
      changeSocialRelationApi.setMobile_phone( stringMobilePhone );
      changeSocialRelationApi.setPhone( stringPhone );
      changeSocialRelationApi.setJob( stringPosition );
      changeSocialRelationApi.setFk_customerID( App.getInstance().getClientID() );
      changeSocialRelationApi.setRemark( stringRemark );
      changeSocialRelationApi.setEmail( stringEmailAddress );
      changeSocialRelationApi.setBirthday( stringBirthday );
      // The five extra remark fields are always sent as empty strings.
      changeSocialRelationApi.setRemark1( "" );
      changeSocialRelationApi.setRemark2( "" );
      changeSocialRelationApi.setRemark3( "" );
      changeSocialRelationApi.setRemark4( "" );
      changeSocialRelationApi.setRemark5( "" );
      // stringSex is not read from the form here; it holds whatever setRadiobuttonText last
      // stored.
      changeSocialRelationApi.setSex( stringSex );
      changeSocialRelationApi.setId_card_number( stringIdCardNumber );
      changeSocialRelationApi.setAge( stringAge );
      changeSocialRelationApi.setHobby( stringHobby );
      // Uses the sign built in initView, which depends only on the login name and not on the
      // edited values.
      changeSocialRelationApi.setStringSign( sign );
      changeSocialRelationApi.setLoginName( userName );
      HttpManager.getInstance().doHttpDeal( changeSocialRelationApi );
      break;
    case R.id.text_view_change_relation_ship_type:
      setPopWindowType();
      break;
    }
  }
}
