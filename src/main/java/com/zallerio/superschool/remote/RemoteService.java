/*
 * Declares the app's HTTP endpoints as a Retrofit interface. Each abstract method pairs one verb
 * and path with the type its response body is parsed into, and delivers that result through an
 * RxJava 1 Observable. Arguments reach the server as query parameters, as a header, or as a raw
 * request body the caller builds. Two calling styles coexist: the customer, order, attendance and
 * workflow calls carry loginName and sign as query parameters, while the social, payment and
 * account calls send an Authorization header. The interface holds no state, so every call must be
 * handed its credentials anew.
 */
package com.zallerio.superschool.remote;

import com.zallerio.superschool.bean.OrderSubInfoBean;
import com.zallerio.superschool.entity.AddClientEntity;
import com.zallerio.superschool.entity.AddOrderMainInfoEntity;
import com.zallerio.superschool.entity.AddSendMoneyInfoEntity;
import com.zallerio.superschool.entity.AddSocialRelationEntity;
import com.zallerio.superschool.entity.AddTrackRecordBackCommentEntity;
import com.zallerio.superschool.entity.AddTrackidRecordEntity;
import com.zallerio.superschool.entity.BindMajorEntity;
import com.zallerio.superschool.entity.BindSchoolEntity;
import com.zallerio.superschool.entity.BindSchoolResponse;
import com.zallerio.superschool.entity.CashListResponse;
import com.zallerio.superschool.entity.ChangeSocialRelationEntity;
import com.zallerio.superschool.entity.ChangeTrackidRecordEntity;
import com.zallerio.superschool.entity.ClientInforEntity;
import com.zallerio.superschool.entity.ClientListEntity;
import com.zallerio.superschool.entity.ClientSeachFiledMangerEntity;
import com.zallerio.superschool.entity.CommentHelpResponse;
import com.zallerio.superschool.entity.CommentResponse;
import com.zallerio.superschool.entity.CommentZoneResponse;
import com.zallerio.superschool.entity.CompanyHaveReadEntity;
import com.zallerio.superschool.entity.CompanyNewsDetailsEntity;
import com.zallerio.superschool.entity.CompanyNewsEntity;
import com.zallerio.superschool.entity.CompanyNewsPageHistoryEntity;
import com.zallerio.superschool.entity.CustemProtocolEntity;
import com.zallerio.superschool.entity.EditClientInfoEntity;
import com.zallerio.superschool.entity.EditFiledManagerEntity;
import com.zallerio.superschool.entity.FiledNameEntity;
import com.zallerio.superschool.entity.FriendInfomationResponse;
import com.zallerio.superschool.entity.FriendShowResponse;
import com.zallerio.superschool.entity.GetAbnormalSignAddEntity;
import com.zallerio.superschool.entity.GetAbnormalSignEntity;
import com.zallerio.superschool.entity.GetAccountsUserListEntity;
import com.zallerio.superschool.entity.GetAddCustomersEntity;
import com.zallerio.superschool.entity.GetAddIntegralRewardEntity;
import com.zallerio.superschool.entity.GetAddShareFolderEntity;
import com.zallerio.superschool.entity.GetAddWorkdiaryBackEntity;
import com.zallerio.superschool.entity.GetAddWorkdiaryEntity;
import com.zallerio.superschool.entity.GetAllCallRobotEntity;
import com.zallerio.superschool.entity.GetAllFollowEntity;
import com.zallerio.superschool.entity.GetAllIntegralExchangeEntity;
import com.zallerio.superschool.entity.GetAllIntegralRewardEntity;
import com.zallerio.superschool.entity.GetAllOrderEntity;
import com.zallerio.superschool.entity.GetAllRechargeEntity;
import com.zallerio.superschool.entity.GetApproveListEntity;
import com.zallerio.superschool.entity.GetAreaInfoEntity;
import com.zallerio.superschool.entity.GetAskForLeaveAddEntity;
import com.zallerio.superschool.entity.GetAskForLeaveAudingEntity;
import com.zallerio.superschool.entity.GetAskForLeaveDetailEntity;
import com.zallerio.superschool.entity.GetAskForLeaveDetailListEntity;
import com.zallerio.superschool.entity.GetAtCustomerListEntity;
import com.zallerio.superschool.entity.GetAttandanceSummaryEntity;
import com.zallerio.superschool.entity.GetAttendanceDetailListEntity;
import com.zallerio.superschool.entity.GetAttentionCustonerInfoEntity;
import com.zallerio.superschool.entity.GetBirthdayRemindEntity;
import com.zallerio.superschool.entity.GetBusinessTripAddEntity;
import com.zallerio.superschool.entity.GetBusinessTripAudingEntity;
import com.zallerio.superschool.entity.GetBusinessTripDetailEntity;
import com.zallerio.superschool.entity.GetCallRobotDetailEntity;
import com.zallerio.superschool.entity.GetCompactClientListEntity;
import com.zallerio.superschool.entity.GetCompactDetailEntity;
import com.zallerio.superschool.entity.GetCompactListEntity;
import com.zallerio.superschool.entity.GetCustomDiscountEntity;
import com.zallerio.superschool.entity.GetCustomeRelationEntity;
import com.zallerio.superschool.entity.GetCustomerDetailOpportunityEntity;
import com.zallerio.superschool.entity.GetCustomerInfoUpdateStateEntity;
import com.zallerio.superschool.entity.GetCustomerNameCardEntity;
import com.zallerio.superschool.entity.GetCustomerTypeEntity;
import com.zallerio.superschool.entity.GetDoneWorkEntity;
import com.zallerio.superschool.entity.GetEditWorkdiaryEntity;
import com.zallerio.superschool.entity.GetFollowTrackModeEntity;
import com.zallerio.superschool.entity.GetHomeClueEntity;
import com.zallerio.superschool.entity.GetHomeCustomerEntity;
import com.zallerio.superschool.entity.GetHomeOrderMainCountEntity;
import com.zallerio.superschool.entity.GetIntegralExchangeAddEntity;
import com.zallerio.superschool.entity.GetIntegralExchangeAutingEntity;
import com.zallerio.superschool.entity.GetIntegralExchangeDetailEntity;
import com.zallerio.superschool.entity.GetIntegralExchangeEntity;
import com.zallerio.superschool.entity.GetIntegralRewardAudtingEntity;
import com.zallerio.superschool.entity.GetIntegralRewardEntity;
import com.zallerio.superschool.entity.GetIsCanAttendanceEntity;
import com.zallerio.superschool.entity.GetListFollowNameEntity;
import com.zallerio.superschool.entity.GetListWorkDiaryEntity;
import com.zallerio.superschool.entity.GetMeetingAddEntity;
import com.zallerio.superschool.entity.GetMeetingDetailEntity;
import com.zallerio.superschool.entity.GetMeetingListEntity;
import com.zallerio.superschool.entity.GetMeetingUpdateEntity;
import com.zallerio.superschool.entity.GetMoveCustomEntity;
import com.zallerio.superschool.entity.GetOrderChecckListEntity;
import com.zallerio.superschool.entity.GetOrderMainInfoAutingEntity;
import com.zallerio.superschool.entity.GetOutsideDetailListEntity;
import com.zallerio.superschool.entity.GetProductListEntity;
import com.zallerio.superschool.entity.GetProfessionEntity;
import com.zallerio.superschool.entity.GetRarderMapDataEntity;
import com.zallerio.superschool.entity.GetRechargeManagerAddEntity;
import com.zallerio.superschool.entity.GetRechargeManagerAutingEntity;
import com.zallerio.superschool.entity.GetRechargeManagerDetailEntity;
import com.zallerio.superschool.entity.GetRechargeManagerEntity;
import com.zallerio.superschool.entity.GetRecommendAddEntity;
import com.zallerio.superschool.entity.GetRecommendDetailEntity;
import com.zallerio.superschool.entity.GetRecommendEditEntity;
import com.zallerio.superschool.entity.GetRecommendListEntity;
import com.zallerio.superschool.entity.GetReimbursementAddEntity;
import com.zallerio.superschool.entity.GetReimbursementAudingEntity;
import com.zallerio.superschool.entity.GetReimbursementDetailEntity;
import com.zallerio.superschool.entity.GetRemindListEntity;
import com.zallerio.superschool.entity.GetReplenishSignAudingEntity;
import com.zallerio.superschool.entity.GetReplenishSignShowEntity;
import com.zallerio.superschool.entity.GetReportDetailEntity;
import com.zallerio.superschool.entity.GetRequestFundsAddEntity;
import com.zallerio.superschool.entity.GetRequestFundsAudingEntity;
import com.zallerio.superschool.entity.GetRequestFundsDetailEntity;
import com.zallerio.superschool.entity.GetShareFolderListEntity;
import com.zallerio.superschool.entity.GetShowIntegralRewardEntity;
import com.zallerio.superschool.entity.GetSignedListEntity;
import com.zallerio.superschool.entity.GetSpecialBonusListEntity;
import com.zallerio.superschool.entity.GetSpecialExchangeListEntity;
import com.zallerio.superschool.entity.GetSpecialFollowListEntity;
import com.zallerio.superschool.entity.GetSpecialOrderListEntity;
import com.zallerio.superschool.entity.GetSpecialRechargeListEntity;
import com.zallerio.superschool.entity.GetSpecialReminderListDetailEntity;
import com.zallerio.superschool.entity.GetSpecialReminderListEntity;
import com.zallerio.superschool.entity.GetSubDataDictionaryEntity;
import com.zallerio.superschool.entity.GetSystemVersionListEntity;
import com.zallerio.superschool.entity.GetTakeAttendanceEntity;
import com.zallerio.superschool.entity.GetTargetHomePlanEntity;
import com.zallerio.superschool.entity.GetTrackidObjectEntity;
import com.zallerio.superschool.entity.GetUploadHeadImageEntity;
import com.zallerio.superschool.entity.GetUploadImageEntity;
import com.zallerio.superschool.entity.GetUserDepartmentEntity;
import com.zallerio.superschool.entity.GetUserDepartmentListEntity;
import com.zallerio.superschool.entity.GetWorkDiaryDetailEntity;
import com.zallerio.superschool.entity.GetWorkOvertimeAddEntity;
import com.zallerio.superschool.entity.GetWorkOvertimeAudingEntity;
import com.zallerio.superschool.entity.GetWorkOvertimeDetailEntity;
import com.zallerio.superschool.entity.HelpInfomationResponse;
import com.zallerio.superschool.entity.HelpPayWXResponse;
import com.zallerio.superschool.entity.HelpPayZFBResponse;
import com.zallerio.superschool.entity.HelpShowResponse;
import com.zallerio.superschool.entity.HomeInfomationResponse;
import com.zallerio.superschool.entity.HotLineEntity;
import com.zallerio.superschool.entity.InfomationShowResponse;
import com.zallerio.superschool.entity.MHttpLoginResponse;
import com.zallerio.superschool.entity.MHttpResponse;
import com.zallerio.superschool.entity.MsgSysResponse;
import com.zallerio.superschool.entity.NewVersionEntity;
import com.zallerio.superschool.entity.OrderMainInfoDetailEntity;
import com.zallerio.superschool.entity.OrderMainInfoEntity;
import com.zallerio.superschool.entity.PayBagResponse;
import com.zallerio.superschool.entity.PerimeterCustomerEntity;
import com.zallerio.superschool.entity.RechargeWXResponse;
import com.zallerio.superschool.entity.RechargeZFBResponse;
import com.zallerio.superschool.entity.ServiceCenterResponse;
import com.zallerio.superschool.entity.SetAliasEntity;
import com.zallerio.superschool.entity.SocialRelationsDetailEntity;
import com.zallerio.superschool.entity.SocialRelationsEntity;
import com.zallerio.superschool.entity.TencentYouTuEntity;
import com.zallerio.superschool.entity.TopicResponse;
import com.zallerio.superschool.entity.TopicShowResponse;
import com.zallerio.superschool.entity.TrackidRecordDetailEntity;
import com.zallerio.superschool.entity.TrackidRecordEntity;
import com.zallerio.superschool.entity.ZoneComplaintTypeResponse;
import com.zallerio.superschool.entity.ZoneInfomationResponse;
import com.zallerio.superschool.entity.ZoneShowResponse;
import com.zallerio.superschool.entity.targetplan.AddTargetPlanEntity;
import com.zallerio.superschool.entity.targetplan.EditTargetPlanEntity;
import com.zallerio.superschool.entity.targetplan.TargetPlanListEntity;
import com.zallerio.superschool.entity.targetplan.TargetPlanTypeEntity;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Retrofit builds the implementation of this interface at run time, so nothing here executes by
 * itself. A call only prepares a request, which runs when the returned Observable is subscribed;
 * this needs an RxJava 1 call adapter on the Retrofit instance. rx.Observable and the bare
 * Observable are the same class through the import, so the mixed spelling changes nothing. Every
 * path starts with a slash, and Retrofit resolves such paths against the base URL's host, dropping
 * any path the base URL carries. Some paths, such as SubDataDictionary/Add and OrderMainInfo/Add,
 * are reached by two methods.
 */
public interface RemoteService {


    //上传文件保存
    @POST("/Admin/Upload/Save")
    rx.Observable<GetUploadHeadImageEntity> getUploadFileSave(
            @Header("Content-Type") String contentType,
            @Header("x-requested-with") String xrequestedWith,
            @Body RequestBody body);

    //腾讯优图名片识别
    @POST("/api/TencentYoutu/BcocrUrl")
    rx.Observable<TencentYouTuEntity> getTencentYouTuDetail(@Query("loginName") String loginName,
                                                            @Query("sign") String sign,
                                                            @Query("imgurl") String imgurl);

    //客户名片识别
    @POST("/api/TencentYoutu/BcocrUrl")
    Observable<GetCustomerNameCardEntity> getCustomerNameCard(@Query("loginName") String loginName,
                                                              @Query("sign") String sign,
                                                              @Query("imgurl") String imgurl);


    //设置别名
    @GET("/api/Login/SetAlias")
    rx.Observable<SetAliasEntity> setAlias(@Query("loginName") String loginName,
                                           @Query("alias") String alias,
                                           @Query("sign") String sign);

    //获取移动端登录验证
    @GET("/api/login/index")
    rx.Observable<MHttpLoginResponse> login(@Query("loginname") String loginname,
                                            @Query("pwd") String pwd,
                                            @Query("sign") String sign,
                                            @Query("alias") String alias);

    //获取行业
    @GET("/api/Profession/GetProfessionOne")
    Observable<GetProfessionEntity> getProfession(@Query("loginName") String loginName,
                                                  @Query("sign") String sign);

    //获取账户用户列表
    @GET("/api/AccountsUser/List")
    Observable<GetAccountsUserListEntity> getAccountsUserList(@Query("loginName") String loginName,
                                                              @Query("sign") String sign);

    //读取地区接口
    @GET("/api/AreaInfo/GetAreaInfoOne")
    Observable<GetAreaInfoEntity> getAreaInfo(@Query("loginName") String loginName,
                                              @Query("sign") String sign);


    //获取审批列表
    @GET("/api/Approve/GetApproveList")
    Observable<GetApproveListEntity> getApproveList(@Query("loginName") String loginName,
                                                    @Query("sign") String sign);


    //获取所有产品接口
    @GET("/api/Products/GetProcutList")
    Observable<GetProductListEntity> getProductList(@Query("loginName") String loginName,
                                                    @Query("sign") String sign);


    //添加客户接口
    @POST("/api/CustomerInfo/Add")
    Observable<AddClientEntity> getAddClient(@Query("loginName") String loginName,
                                             @Query("sign") String sign,
                                             @Body RequestBody file,
                                             @Query("photo") String photo);


    //修改客户
    @POST("/api/CustomerInfo/Edit/")
    Observable<EditClientInfoEntity> getEditClientInfo(@Query("loginName") String loginName,
                                                       @Query("id") int id,
                                                       @Query("sign") String sign,
                                                       @Body RequestBody file,
                                                       @Query("photo") String photo);


    //修改客户信息（修改状态）
    @GET("/api/CustomerInfo/UpdateState")
    Observable<GetCustomerInfoUpdateStateEntity> getCustomerInfoUpdateState(@Query("loginName") String loginName,
                                                                            @Query("customerId") int customerId,
                                                                            @Query("state") int state,
                                                                            @Query("sign") String sign);


    //订单审核
    @GET("/api/OrderMainInfo/Audting")
    Observable<GetOrderMainInfoAutingEntity> getOrderAuting(@Query("loginName") String loginName,
                                                            @Query("orderid") int orderid,
                                                            @Query("cishu") String cishu,
                                                            @Query("type") int type,
                                                            @Query("comment") String comment);


    //订单审核列表
    @POST("/api/OrderMainInfo/PayLsit")
    Observable<GetOrderChecckListEntity> getOrderCheckList(@Query("loginName") String loginName,
                                                           @Query("orderId") int orderId,
                                                           @Query("sign") String sign);


    //获取客户的订单列表
    @GET("/api/OrderMainInfo/List/")
    Observable<OrderMainInfoEntity> getOrderMainInfo(@Query("loginName") String loginName,
                                                     @Query("id") int id,
                                                     @Query("sign") String sign);


    /**
     * Loads one customer record by id. The id travels as a query parameter, so with id 42 the
     * request is GET /api/CustomerInfo/Show/?loginName=a&id=42&sign=b, with the trailing slash
     * kept as written. Because id is a primitive int it is always sent, even as 0. A null
     * loginName or sign, by contrast, is left out of the query by Retrofit rather than sent empty.
     * getOrderMainInfo also sends its customer under the query name id, whereas the follow-up,
     * recommend and recharge lists use the name customerId.
     */
    @GET("/api/CustomerInfo/Show/")
    Observable<ClientInforEntity> getClientInformation(@Query("loginName") String loginName,
                                                       @Query("id") int id,
                                                       @Query("sign") String sign);


    /**
     * Pages through the follow-up records of one customer: customerId selects the customer, and
     * pageSize and pageIndex select the slice. The two paging values are both int and sit side by
     * side, so swapping them still compiles and silently asks for the wrong page. This method
     * takes pageSize before pageIndex, as do getAllFollow and getIntegralReward. getCashList and
     * getAtCustomerList take pageIndex first, and getMeetingList uses startPage. Whether pageIndex
     * counts from 0 or 1 is decided by the server. A single record is then loaded through
     * getTrackidRecordDetial by its id.
     */
    @GET("/api/TrackidRecord/Index")
    Observable<TrackidRecordEntity> getTrackidRecord(@Query("loginName") String loginName,
                                                     @Query("customerId") int customerId,
                                                     @Query("pageSize") int pageSize,
                                                     @Query("pageIndex") int pageIndex,
                                                     @Query("sign") String sign);


    //获得客户跟进详情
    @GET("/api/TrackidRecord/Show/")
    Observable<TrackidRecordDetailEntity> getTrackidRecordDetial(@Query("loginName") String loginName,
                                                                 @Query("id") int id,
                                                                 @Query("sign") String sign);


    //客户商机
    @GET("/api/CustomerInfo/GetOpportunity")
    rx.Observable<GetCustomerDetailOpportunityEntity> getCustomerDetailOpportunity(@Query("loginName") String loginName,
                                                                                   @Query("sign") String sign,
                                                                                   @Query("customerid") int customerId);

    /**
     * Requests the customer field list from the GetFiledManger path with only loginName and sign,
     * so the reply can vary only with the signed-in user. Its sibling getEditFiledName hits
     * GetEditFiledManger with a customer id and parses into EditFiledManagerEntity.
     * getClientSeachFiledManger hits GetSeachFiledManger. The three path strings differ by a
     * single word, so a change to one should be checked against the other two. The filter values
     * used by getClientList, getBusinessClientList, getProductClientList and getDiscardList all go
     * out under the same query names filedName, nexus and value.
     */
    @GET("/api/CustomerInfo/GetFiledManger")
    Observable<FiledNameEntity> getFiledName(@Query("loginName") String loginName,
                                             @Query("sign") String sign);

    //获取编辑用的自定义字段
    @GET("/api/CustomerInfo/GetEditFiledManger/")
    Observable<EditFiledManagerEntity> getEditFiledName(@Query("loginName") String loginName,
                                                        @Query("id") int id,
                                                        @Query("sign") String sign);


    /**
     * Posts a new work diary. The caller-built RequestBody is sent unchanged as the HTTP body,
     * with whatever media type it was created with. loginName, sign and userids ride in the query
     * string instead. Retrofit passes a RequestBody straight through without any converter, so the
     * body format rests entirely with the code that builds it. userids is a single String, so
     * several users must be joined into one value by the caller. A null userids is dropped from
     * the URL rather than sent as an empty parameter. Edits go through getEditWorkdiary and
     * comments through getAddWorkdiaryBack.
     */
    @POST("/api/Workdiary/AddWorkdiary")
    Observable<GetAddWorkdiaryEntity> getAddWorkdiary(@Query("loginName") String loginName,
                                                      @Query("sign") String sign,
                                                      @Body RequestBody description,
                                                      @Query("userids") String userids);

    //添加订单--获取相关参数
    @GET("/api/OrderMainInfo/Add")
    Observable<AddOrderMainInfoEntity> getAddOrderMainInfo(@Query("loginName") String loginName,
                                                           @Query("workflowId") int workflowId,
                                                           @Query("sign") String sign,
                                                           @Query("mOrderSubList") List<OrderSubInfoBean> sublist,
                                                           @Query("orderInfo.remind_time") int remindTime,

                                                           @Query("orderInfo.next_trace_time") String nextTime,

                                                           @Query("orderInfo.salesmanname") String salesmanname,
                                                           @Query("orderInfo.weiapp_by") double weiapp_by,
                                                           @Query("orderInfo.contract_amount_after") double contract_amount_after,
                                                           @Query("orderInfo.integral_all") double integralAll,
                                                           @Query("orderInfo.fk_customer") int fkCustomer,
                                                           @Query("orderInfo.order_purchase_date") String orderPurcaseDate,
                                                           @Query("orderInfo.order_place") String orderPlace,
                                                           @Query("orderInfo.member_level_discount") String discount,
                                                           @Query("orderInfo.discount_scale") String discountScale,
                                                           @Query("orderInfo.privilege_amount") double privilegeAmount,
                                                           @Query("orderInfo.contract_amount") double contractAmount,
                                                           @Query("orderInfo.actual_amount") double actualAmount,
                                                           @Query("orderInfo.remark") String orderInfoRemaek,
                                                           @Query("orderInfo.salesman") String salesman,
                                                           @Query("orderInfo.card_consume_amount") double cardConsume_amount,
                                                           @Query("orderInfo.cash_consume_amount") double cashConsumeAmount,
                                                           @Query("orderInfo.entry_people") String entry_people,
                                                           @Query("orderPayInfo.payment_amount") double paymentAmount,
                                                           @Query("orderPayInfo.signed_by") String signedBy,
                                                           @Query("orderPayInfo.to_account_time") String toAccountTime,
                                                           @Query("orderPayInfo.card_consume_amount") double card_consume_amount1,
                                                           @Query("orderPayInfo.cash_consume_amount") double cash_consume_amount1,
                                                           @Query("orderPayInfo.remark1") String remarkone,
                                                           @Query("orderPayInfo.card_consume_amount_main") double card_consume_amount_main,//主银行卡消费
                                                           @Query("orderPayInfo.cash_consume_amount_main") double cash_consume_amount_main,//主现金消费
                                                           @Query("orderPayInfo.card_consume_flow_main") double card_consume_flow_main,
                                                           @Query("oorderPayInfo._cash_consume_flow_main") double cash_consume_flow_main);


    //订单详情
    @GET("/api/OrderMainInfo/Show")
    Observable<OrderMainInfoDetailEntity> getOrderMainInfoDetail(@Query("loginName") String loginName,
                                                                 @Query("orderid") int orderid,
                                                                 @Query("sign") String sign);


    //获取热线
    @GET("/api/Hotline/Index")
    Observable<HotLineEntity> getHotLine(@Query("loginName") String loginName);


    //分页获取新闻
    @GET("/api/News/List")
    Observable<CompanyNewsPageHistoryEntity> getPageHistoryNews(@Query("loginname") String loginName,
                                                                @Query("pageindex") int pageIndex,
                                                                @Query("pagesize") int pageSize,
                                                                @Query("sign") String sign,
                                                                @Query("title") String title);

    //获取新闻的未读消息
    @GET("/api/news/newslist")
    Observable<CompanyNewsEntity> getHaventReadNews(@Query("loginname") String loginName,
                                                    @Query("sign") String sign);

    //发送已经阅读的消息
    @GET("/api/News/Read/")
    Observable<CompanyHaveReadEntity> sendHaveReadNews(@Query("loginname") String loginName,
                                                       @Query("id") int newsId,
                                                       @Query("sign") String sign);

    //获取新闻详情
    @GET("/api/News/Show/")
    Observable<CompanyNewsDetailsEntity> getCompanyNewsDetails(@Query("loginName") String loginName,
                                                               @Query("id") int id,
                                                               @Query("sign") String sign);


    //获取列表客户筛选字段及其对应值
    @GET("/api/CustomerInfo/GetSeachFiledManger")
    Observable<ClientSeachFiledMangerEntity> getClientSeachFiledManger(@Query("loginName") String loginName,
                                                                       @Query("sign") String sign);


    //获取列表-------客户列表信息
    @GET("/api/CustomerInfo/Index")
    Observable<ClientListEntity> getClientList(@Query("loginName") String loginName,
                                               @Query("sign") String sign,
                                               @Query("filedName") String filedName,//	称作FiledName
                                               @Query("nexus") String nexus,//	称作Nexus
                                               @Query("value") String value,// 称作Value
                                               @Query("type") int type,//	称作Type
                                               @Query("uid") String uid,//	称作Uid
                                               @Query("sorts") String sorts,//	称作Sorts
                                               @Query("pageIndex") int pageIndex,//	称作PageIndex
                                               @Query("pageSize") int pageSize);//	称作PageSize


    //业务员带客列表
    @GET("/api/CustomerInfo/BussinessList")
    Observable<ClientListEntity> getBusinessClientList(@Query("loginName") String loginName,
                                                       @Query("sign") String sign,
                                                       @Query("filedName") String filedName,//	称作FiledName
                                                       @Query("nexus") String nexus,//	称作Nexus
                                                       @Query("value") String value,// 称作Value
                                                       @Query("type") int type,//	称作Type
                                                       @Query("sorts") String sorts,//	称作Sorts
                                                       @Query("pageIndex") int pageIndex,//	称作PageIndex
                                                       @Query("pageSize") int pageSize);//	称作PageSize




    //产品客户列表
    @GET("/api/CustomerInfo/MyProduct")
    Observable<ClientListEntity> getProductClientList(@Query("loginName") String loginName,
                                                      @Query("sign") String sign,
                                                      @Query("filedName") String filedName,//	称作FiledName
                                                      @Query("nexus") String nexus,//	称作Nexus
                                                      @Query("value") String value,// 称作Value
                                                      @Query("type") int type,//	称作Type
                                                      @Query("sorts") String sorts,//	称作Sorts
                                                      @Query("pageIndex") int pageIndex,//	称作PageIndex
                                                      @Query("pageSize") int pageSize);//	称作PageSize




    //业务员丢弃列表
    @GET("/api/CustomerInfo/DiscardList")
    Observable<ClientListEntity> getDiscardList(@Query("loginName") String loginName,
                                                @Query("sign") String sign,
                                                @Query("filedName") String filedName,//	称作FiledName
                                                @Query("nexus") String nexus,//	称作Nexus
                                                @Query("value") String value,// 称作Value
                                                @Query("sorts") String sorts,//	称作Sorts
                                                @Query("pageIndex") int pageIndex,//	称作PageIndex
                                                @Query("pageSize") int pageSize);//	称作PageSize

    //周边
    @GET("/api/CustomerInfo/PerimeterCustomer")
    Observable<PerimeterCustomerEntity> getPerimeterCustomer(@Query("loginName") String loginName,
                                                             @Query("sign") String sign,
                                                             @Query("longitude") String longitude,
                                                             @Query("latitude") String latitude);


    @POST("/api/CustomerInfo/AtCustomerList")
    Observable<GetAtCustomerListEntity> getAtCustomerList(@Query("loginName") String loginName,
                                                          @Query("sign") String sign,
                                                          @Query("pageIndex") int pageIndex,
                                                          @Query("pageSize") int pageSize);

    //是否可以考勤
    @POST("/api/Attendance/IsCanAttendance")
    Observable<GetIsCanAttendanceEntity> getIsCanAttendance(@Query("loginName") String loginName,
                                                            @Query("sign") String sign,
                                                            @Query("lng") String lng,
                                                            @Query("lat") String lat,
                                                            @Query("mac") String mac);

    //签到
    @POST("/api/Attendance/TakeAttendance")
    Observable<GetTakeAttendanceEntity> getTakeAttendance(@Query("loginName") String loginName,
                                                          @Query("sign") String sign,
                                                          @Query("frequency") int frequency,
                                                          @Query("attendance_type") int attendance_type,
                                                          @Query("lng") String lng,
                                                          @Query("lat") String lat,
                                                          @Query("mac") String mac,
                                                          @Query("address") String address);

    //外勤签到
    @POST("/api/Attendance/OutsideAttendance")
    Observable<GetUploadImageEntity> getUploadImage(@Query("loginName") String loginName,
                                                    @Query("sign") String sign,
                                                    @Query("customer_name") String customerName,
                                                    @Query("address") String address,
                                                    @Query("lng") String lng,
                                                    @Query("lat") String lat,
                                                    @Body RequestBody description);


    //考勤日志
    @GET("/api/Attendance/GetSigned")
    Observable<GetSignedListEntity> getSignedList(@Query("loginName") String loginName,
                                                  @Query("sign") String sign);


    //考勤汇总
    @POST("/api/Attendance/GetAttSummary")
    Observable<GetAttandanceSummaryEntity> getAttandanceSummary(@Query("loginName") String loginName,
                                                                @Query("sign") String sign,
                                                                @Query("date") String date,
                                                                @Query("deptid") int deptid);


    //日报评论
    @POST("/api/Workdiary/Comment/")
    Observable<GetAddWorkdiaryBackEntity> getAddWorkdiaryBack(@Query("loginName") String loginName,
                                                              @Query("id") int id,
                                                              @Query("strComment") String description,
                                                              @Query("sign") String sign,
                                                              @Query("userids") String userids);


    //获取跟过方式
    @GET("/api/SubDataDictionary/Add")
    Observable<GetFollowTrackModeEntity> getFollowTrackMode(@Query("loginName") String loginName,
                                                            @Query("fieldName") String fieldName,
                                                            @Query("sign") String sign);


    //获取跟进人
    @GET("/api/CustomerInfo/GetSrelations_People")
    Observable<GetTrackidObjectEntity> getTrackidObject(@Query("loginName") String loginName,
                                                        @Query("customerid") int customerid,
                                                        @Query("sign") String sign);


    //添加跟进
    @POST("/api/TrackidRecord/Add")
    Observable<AddTrackidRecordEntity> addTrackidRecord(@Query("loginName") String loginName,
                                                        @Query("sign") String sign,
                                                        @Body RequestBody description,
                                                        @Query("userids") String userids,
                                                        @Query("customertype") String customertype,
                                                        @Query("images") String images);


    //    修改跟进
    @POST("/api/TrackidRecord/Edit")
    Observable<ChangeTrackidRecordEntity> changeTrackidRecord(@Query("loginName") String loginName,
                                                              @Query("sign") String sign,
                                                              @Body RequestBody description,
                                                              @Query("customertype") String customertype);


    //获取跟进类型
    @GET("/api/TrackidRecord/GetCustomerType/")
    Observable<GetCustomerTypeEntity> getCustomerType(@Query("loginName") String loginName,
                                                      @Query("id") int id,
                                                      @Query("sign") String sign);


    //获取所有跟进记录列表
    @GET("/api/TrackidRecord/AllList")
    Observable<GetAllFollowEntity> getAllFollow(@Query("loginName") String loginName,
                                                @Query("sign") String sign,
                                                @Query("startTime") String startTime,
                                                @Query("track_mode") String track_mode,
                                                @Query("track_people") String track_people,
                                                @Query("pageSize") int pageSize,
                                                @Query("pageIndex") int pageIndex);


    //获得订单的所有接口
    @GET("/api/OrderMainInfo/AllList")
    Observable<GetAllOrderEntity> getAllOrder(@Query("loginName") String loginName,
                                              @Query("sign") String sign,
                                              @Query("startTime") String startTime,
                                              @Query("next_trace_time") String next_trace_time,
                                              @Query("salesmanname") String trackName,
                                              @Query("pageSize") int pageSize,
                                              @Query("pageIndex") int pageIndex);


    //获取客户积分奖励列表
    @POST("/api/IntegralReward/Index")
    Observable<GetIntegralRewardEntity> getIntegralReward(@Query("loginName") String loginName,
                                                          @Query("customerId") int customerId,
                                                          @Query("pageSize") int pageSize,
                                                          @Query("pageIndex") int pageIndex,
                                                          @Query("sign") String sign);


    //获取所有积分奖励申请记录列表
    @POST("/api/IntegralReward/AllList")
    Observable<GetAllIntegralRewardEntity> getAllIntegralReward(@Query("loginName") String loginName,
                                                                @Query("sign") String sign,
                                                                @Query("startTime") String startTime,
                                                                @Query("customerName") String customerName,
                                                                @Query("entry_people") String entry_people,
                                                                @Query("pageSize") int pageSize,
                                                                @Query("pageIndex") int pageIndex);


    //新增积分奖励申请
    @POST("/api/IntegralReward/Add")
    Observable<GetAddIntegralRewardEntity> getAddIntegralReward(@Query("loginName") String loginName,
                                                                @Query("workflowid") int workflowid,
                                                                @Query("sign") String sign,
                                                                @Body RequestBody description
    );

    //查看积分奖励申请详情
    @POST("/api/IntegralReward/Show")
    Observable<GetShowIntegralRewardEntity> getShowIntegralReward(@Query("loginName") String loginName,
                                                                  @Query("integralRewardId") int integralRewardId,
                                                                  @Query("sign") String sign);


    //审核积分奖励申请
    @GET("/api/IntegralReward/Audting")
    Observable<GetIntegralRewardAudtingEntity> getIntegralRewardAudting(@Query("RewardID") int RewardID,
                                                                        @Query("type") int type,
                                                                        @Query("comment") String comment,
                                                                        @Query("loginName") String loginName,
                                                                        @Query("sign") String sign);

    //新建请假信息
    @POST("/api/AskForLeavel/Add")
    Observable<GetAskForLeaveAddEntity> getAskForLeaveAdd(@Query("loginName") String loginName,
                                                          @Query("sign") String sign,
                                                          @Query("FlowId") String FlowId,
                                                          @Body RequestBody description);


    //请假申请审核
    @GET("/api/AskForLeavel/Auding")
    Observable<GetAskForLeaveAudingEntity> getAskForLeaveAuding(@Query("loginName") String loginName,
                                                                @Query("sign") String sign,
                                                                @Query("askleaveId") int askleaveId,
                                                                @Query("type") int type,
                                                                @Query("comment") String comment);

    //请假明细
    @GET("/api/AskForLeavel/show/")
    Observable<GetAskForLeaveDetailEntity> getAskForLeaveDetail(@Query("loginName") String loginName,
                                                                @Query("sign") String sign,
                                                                @Query("id") int id);


    //意见征询添加
    @POST("/api/Recommend/Add")
    Observable<GetRecommendAddEntity> getRecommendAdd(@Query("loginName") String loginName,
                                                      @Query("sign") String sign,
                                                      @Body RequestBody description);


    /**
     * Pages the opinion forms of one customer by customerId, taking pageSize before pageIndex like
     * getTrackidRecord. The annotation and the method form a single declaration, so the comment
     * placed between them has no effect on the mapping. New forms go through getRecommendAdd and
     * changes through getRecommendEdit, both of which carry their fields in a caller-built body. A
     * single form is read with getRecommendDetail by its id. customerId is an int, so it is always
     * present; 0 is sent as customerId=0 and its meaning rests with the server.
     */
    @GET("/api/Recommend/Index")
    //获取某个客人的意见单
    Observable<GetRecommendListEntity> getRecommendList(@Query("loginName") String loginName,
                                                        @Query("customerId") int customerId,
                                                        @Query("pageSize") int pageSize,
                                                        @Query("pageIndex") int pageIndex,
                                                        @Query("sign") String sign);

    //意见单详情
    @GET("/api/Recommend/Show/")
    Observable<GetRecommendDetailEntity> getRecommendDetail(@Query("loginName") String loginName,
                                                            @Query("id") int id,
                                                            @Query("sign") String sign);


    //意见征询修改
    @POST("/api/Recommend/Edit")
    Observable<GetRecommendEditEntity> getRecommendEdit(@Query("loginName") String loginName,
                                                        @Query("sign") String sign,
                                                        @Body RequestBody description);


    //公出申请新增
    @POST("/api/BusinessTrip/Add")
    Observable<GetBusinessTripAddEntity> getBusinessTripAdd(@Query("loginName") String loginName,
                                                            @Query("sign") String sign,
                                                            @Query("FlowId") String FlowId,
                                                            @Body RequestBody description);

    //公出申请审核
    @GET("/api/BusinessTrip/Auding")
    Observable<GetBusinessTripAudingEntity> getBusinessTripAuding(@Query("loginName") String loginName,
                                                                  @Query("sign") String sign,
                                                                  @Query("tripId") int tripId,
                                                                  @Query("type") int type,
                                                                  @Query("comment") String comment);

    //公出明细
    @GET("/api/BusinessTrip/show/")
    Observable<GetBusinessTripDetailEntity> getBusinessTripDetail(@Query("loginName") String loginName,
                                                                  @Query("sign") String sign,
                                                                  @Query("id") int id);


    //加班申请新增
    @POST("/api/WorkOvertime/Add")
    Observable<GetWorkOvertimeAddEntity> getWorkOvertimeAdd(@Query("loginName") String loginName,
                                                            @Query("sign") String sign,
                                                            @Query("FlowId") String FlowId,
                                                            @Body RequestBody description);

    //加班申请审核
    @GET("/api/WorkOvertime/Audting")
    Observable<GetWorkOvertimeAudingEntity> getWorkOvertimeAuding(@Query("loginName") String loginName,
                                                                  @Query("sign") String sign,
                                                                  @Query("timeid") int timeid,
                                                                  @Query("type") int type,
                                                                  @Query("comment") String comment);

    //加班明细
    @GET("/api/WorkOvertime/show/")
    Observable<GetWorkOvertimeDetailEntity> getWorkOvertimeDetail(@Query("loginName") String loginName,
                                                                  @Query("sign") String sign,
                                                                  @Query("id") int id);


    //报销添加
    @POST("/api/Reimbursement/Add")
    Observable<GetReimbursementAddEntity> getReimbursementAdd(@Query("loginName") String loginName,
                                                              @Query("sign") String sign,
                                                              @Query("FlowId") String FlowId,
                                                              @Body RequestBody description, @Query("images") String images);


    //报销审核
    @GET("/api/Reimbursement/Auding/")
    Observable<GetReimbursementAudingEntity> getReimbursementAuding(@Query("loginName") String loginName,
                                                                    @Query("sign") String sign,
                                                                    @Query("id") int id,
                                                                    @Query("type") int type,
                                                                    @Query("comment") String comment);


    //报销明细
    @GET("/api/Reimbursement/show/")
    Observable<GetReimbursementDetailEntity> getReimbursementDetail(@Query("loginName") String loginName,
                                                                    @Query("sign") String sign,
                                                                    @Query("id") int id);


    /**
     * Lists work the user has already handled, filtered by workflowtype, start_time, end_time and
     * proposer, all of them Strings. Each filter is optional at the HTTP level: Retrofit leaves a
     * null argument out of the query, so passing null for proposer yields a URL with only the
     * other filters. An empty string still sends proposer= with no value, which the server may
     * treat differently from an absent one. The format of the two times must match what the server
     * parses. There are no paging parameters, so the request cannot ask for a page.
     */
    @GET("/api/DoneWork/List")
    //执行人已办工作
    Observable<GetDoneWorkEntity> getDoneWork(@Query("loginName") String loginName,
                                              @Query("sign") String sign,
                                              @Query("workflowtype") String workflowtype,
                                              @Query("start_time") String start_time,
                                              @Query("end_time") String end_time,
                                              @Query("proposer") String proposer);


    //新建会议
    @POST("/api/Meeting/addMeeting")
    Observable<GetMeetingAddEntity> getMeetingAdd(@Query("loginName") String loginName,
                                                  @Query("sign") String sign,
                                                  @Body RequestBody description);


    //获取会议列表
    @GET("/api/Meeting/GetMeetingList")
    Observable<GetMeetingListEntity> getMeetingList(@Query("loginName") String loginName,
                                                    @Query("sign") String sign,
                                                    @Query("inviter") String inviter,
                                                    @Query("fkCustomer") int fkCustomer,
                                                    @Query("meetingAddress") String meetingAddress,
                                                    @Query("startTime") String startTime,
                                                    @Query("endTime") String endTime,
                                                    @Query("startPage") int startPage,
                                                    @Query("pageSize") int pageSize);


    //获取会议详情
    @POST("/api/Meeting/GetMeeting/")
    Observable<GetMeetingDetailEntity> getMeetingDetail(@Query("loginName") String loginName,
                                                        @Query("sign") String sign,
                                                        @Query("id") int id);

    //修改会议
    @POST("/api/Meeting/updMeeting")
    Observable<GetMeetingUpdateEntity> getMeetingUpdate(@Query("loginName") String loginName,
                                                        @Query("sign") String sign,
                                                        @Body RequestBody description);


    //获取特别事项
    @POST("/api/Report/SeniorReportList/")
    Observable<GetSpecialBonusListEntity> getSpecialBonusList(@Query("loginName") String loginName,
                                                              @Query("id") int special_user_id,
                                                              @Query("sign") String sign);

    /**
     * Reuses the SeniorReportList path and the three parameters of getSpecialBonusList, so the
     * server receives an identical request. The only difference is the type the response is parsed
     * into, GetSpecialOrderListEntity. The Java parameter is named special_user_id but goes out
     * under the query name id, so an argument of 7 puts id=7 in the URL. Changing this path or its
     * parameters without doing the same in the five sibling methods would make them send different
     * requests for what is now one report.
     */
    @POST("/api/Report/SeniorReportList/")
    Observable<GetSpecialOrderListEntity> getSpecialOrderList(@Query("loginName") String loginName,
                                                              @Query("id") int special_user_id,
                                                              @Query("sign") String sign);

    /**
     * Third reading of the same SeniorReportList request, parsed as GetSpecialExchangeListEntity.
     * Nothing in the request tells the server which section is wanted, so the choice between the
     * bonus, order, exchange, follow, recharge and reminder views lies only in the result type the
     * caller picks. Calling two of these methods for the same id fires two identical requests and
     * costs two round trips. The id is an int and is sent even when it is 0.
     */
    @POST("/api/Report/SeniorReportList/")
    Observable<GetSpecialExchangeListEntity> getSpecialExchangeList(@Query("loginName") String loginName,
                                                                    @Query("id") int special_user_id,
                                                                    @Query("sign") String sign);

    @POST("/api/Report/SeniorReportList/")
    Observable<GetSpecialFollowListEntity> getSpecialFollowList(@Query("loginName") String loginName,
                                                                @Query("id") int special_user_id,
                                                                @Query("sign") String sign);

    /**
     * Fifth variant, parsed as GetSpecialRechargeListEntity; apart from the result type it is
     * interchangeable with the other SeniorReportList methods. A null loginName or sign is dropped
     * from the URL. id, being an int, is always present, so an id left at 0 still produces a
     * request rather than failing on the client. Network failures, error status codes and
     * unparseable bodies reach the caller through the Observable's error path, not as exceptions
     * thrown by this method call.
     */
    @POST("/api/Report/SeniorReportList/")
    Observable<GetSpecialRechargeListEntity> getSpecialRechargeList(@Query("loginName") String loginName,
                                                                    @Query("id") int special_user_id,
                                                                    @Query("sign") String sign);

    /**
     * Sixth variant, parsed as GetSpecialReminderListEntity. It pairs with
     * getSpecialReminderListDetail, which keeps loginName, id and sign but targets the SeniorBar
     * path and adds a userid String. A reminder list for id 5 is therefore followed by a detail
     * request that sends id=5 again together with the chosen userid. If userid is null, Retrofit
     * omits it, and the detail request differs from this one only in its path and result type.
     */
    @POST("/api/Report/SeniorReportList/")
    Observable<GetSpecialReminderListEntity> getSpecialReminderList(@Query("loginName") String loginName,
                                                                    @Query("id") int special_user_id,
                                                                    @Query("sign") String sign);


    //重要事项详情
    @POST("/api/Report/SeniorBar/")
    Observable<GetSpecialReminderListDetailEntity> getSpecialReminderListDetail(@Query("loginName") String loginName,
                                                                                @Query("id") int special_user_id,
                                                                                @Query("sign") String sign,
                                                                                @Query("userid") String userId);


    //获取呼叫机器人列表
    @GET("/api/CallRobot/List")
    Observable<GetAllCallRobotEntity> getAllCallRobot(@Query("loginName") String loginName,
                                                      @Query("sign") String sign,
                                                      @Query("name") String name,
                                                      @Query("starttime") String starttime,
                                                      @Query("endtime") String endtime,
                                                      @Query("customerId") int customerId,
                                                      @Query("callResultNumber") String callResultNumber,
                                                      @Query("customerLevel") String customerLevel,
                                                      @Query("pageSize") int pageSize,
                                                      @Query("pageIndex") int pageIndex);

    /**
     * Fetches one call-robot record by id as a POST with an empty body and all values in the query
     * string. Its list counterpart getAllCallRobot takes the filters name, starttime, endtime,
     * customerId, callResultNumber and customerLevel, plus pageSize and pageIndex. There the
     * String filters vanish from the URL when null, but customerId is an int and is always sent. A
     * list not tied to one customer therefore still carries a value such as customerId=0. Both
     * methods authenticate with loginName and sign rather than a header.
     */
    @POST("/api/CallRobot/Show/")
    Observable<GetCallRobotDetailEntity> getCallRobotDetail(@Query("loginName") String loginName,
                                                            @Query("sign") String sign,
                                                            @Query("id") int id);


    //添加业绩
    @POST("/api/OrderMainInfo/SetProduct")
    rx.Observable<AddSendMoneyInfoEntity> addSendMoneyInfo(@Query("loginName") String loginName,
                                                           @Query("sign") String sign,
                                                           @Query("orderid") int orderid,
                                                           @Query("to_account_time") String to_account_time,
                                                           @Query("card_consume_amountPay") double card_consume_amountPay,
                                                           @Query("cash_consume_amountPay") double cash_consume_amountPay,
                                                           @Query("workflow") String workflow,
                                                           @Query("remark") String remark,
                                                           @Body RequestBody description);

    //获取本模块所有流程
    @GET("/api/MainWorkflow/GetListWorkflowName")
    Observable<GetListFollowNameEntity> getListWorkflowName(@Query("loginName") String loginName,
                                                            @Query("workflowType") String workflowType,
                                                            @Query("sign") String sign);


    //获取日志列表
    @GET("/api/Workdiary/GetListWorkdiary")
    Observable<GetListWorkDiaryEntity> getListWorkdiary(@Query("loginName") String loginName,
                                                        @Query("sign") String sign,
                                                        @Query("Content") String Content,
                                                        @Query("startTime") String startTime,
                                                        @Query("endTime") String endTime,
                                                        @Query("name") String name,
                                                        @Query("auditor") String auditor,
                                                        @Query("PageSize") int pageSize,
                                                        @Query("PageNow") int pageNow);

    //日报明细
    @GET("/api/Workdiary/Show/")
    Observable<GetWorkDiaryDetailEntity> getWorkdiaryDetail(@Query("loginName") String loginName,
                                                            @Query("id") int id,
                                                            @Query("sign") String sign);

    //日报编辑
    @POST("/api/Workdiary/Edit")
    Observable<GetEditWorkdiaryEntity> getEditWorkdiary(@Query("loginName") String loginName,
                                                        @Query("sign") String sign,
                                                        @Body RequestBody description);



    /**
     * Loads the entity selected by AboutUs_Type with no loginName, sign or token, so it can be
     * called before any login. A null type is omitted from the query, leaving a bare GET
     * /api/AboutUs/Get whose reply depends on the server. The other methods that send no
     * credential of either kind are getComplaintTypeList, getTopicShow, getSchoolToBind,
     * getMajorToBind and doPushMsgToWeb.
     */
    @GET("/api/AboutUs/Get")
    Observable<CustemProtocolEntity> showProtocol(@Query("AboutUs_Type") String aboutusType);

    /**
     * Posts a caller-built body and parses the reply as MHttpLoginResponse. That is the same type
     * returned by login, getTokenByPw, doWechatLogin, doBindQQ, doBindWechat and doRefreshToken,
     * so one handler type can serve every login route. The body is sent raw, so its fields and
     * format are set entirely by whoever builds the RequestBody. Nothing is stored here. The
     * Authorization argument of later methods such as memberWallet or addCash must be supplied by
     * the caller on each call.
     */
    @POST("/api/Authorize/Token")
    rx.Observable<MHttpLoginResponse> getToken(@Body RequestBody description);

    /**
     * Second token route, posting to GetTokenByPassword with the same raw-body pattern and result
     * type as getToken. The two are distinguished only by path and by what the caller puts in the
     * body. The body's media type is whatever the RequestBody was created with; Retrofit does not
     * replace it. An HTTP error status, such as a rejected credential, arrives as an error on the
     * Observable rather than as an MHttpLoginResponse, so callers must handle both paths.
     */
    @POST("/api/Authorize/GetTokenByPassword")
    rx.Observable<MHttpLoginResponse> getTokenByPw(@Body RequestBody description);

    /**
     * Reads the system version record for the signed-in user. The Java parameter is called
     * userName but goes out under the query name loginName. Renaming the parameter therefore has
     * no effect on the request, while changing the annotation value does. getSystemVersionList
     * hits SystemVersion/List with the same two values and parses into GetSystemVersionListEntity.
     */
    @GET("/api/SystemVersion/Index")
    rx.Observable<NewVersionEntity> getSystemVersion(@Query("loginName") String userName, @Query("sign") String sign);

    //获取静态表数据接口
    @GET("/api/SubDataDictionary/Add")
    rx.Observable<GetSubDataDictionaryEntity> getSubDataDictionary(@Query("loginName") String loginName,
                                                                   @Query("fieldName") String fieldName,
                                                                   @Query("sign") String sign);

    //获取版本信息列表
    @GET("/api/SystemVersion/List")
    rx.Observable<GetSystemVersionListEntity> getSystemVersionList(@Query("loginName") String loginName,
                                                                   @Query("sign") String sign);

    /**
     * /api/ReplenishSign/UserAskForLeaveList/   请假明细 userid 为当前登录用户的id
     */
    @GET("/api/ReplenishSign/UserAskForLeaveList/")
    Observable<GetAskForLeaveDetailListEntity> getAskForLeaveDetailList(@Query("loginName") String loginName,
                                                                        @Query("sign") String sign,
                                                                        @Query("userid") String userId,
                                                                        @Query("year_month") String year_month);

    /**
     * Mirrors getAskForLeaveDetailList: the same four parameters loginName, sign, userid and
     * year_month, under the same query names. It differs only in the AttendanceInfo_outside path,
     * which keeps its trailing slash, and in the result type GetOutsideDetailListEntity. userid is
     * a String, so a numeric id must be turned into text by the caller, for example 12 as "12". A
     * null userid or year_month is dropped from the query. getAttendanceDetailList and
     * getAbnormalSign take the month under the same query name year_month.
     */
    @GET("/api/ReplenishSign/AttendanceInfo_outside/")
    Observable<GetOutsideDetailListEntity> getOutsideDetailList(@Query("loginName") String loginName,
                                                                @Query("sign") String sign,
                                                                @Query("userid") String userId,
                                                                @Query("year_month") String year_month);

    /**
     * api/ReplenishSign/LateSum
     * 迟到早退明细
     */
    @GET("/api/ReplenishSign/LateSum/")
    Observable<GetAttendanceDetailListEntity> getAttendanceDetailList(@Query("loginName") String loginName,
                                                                      @Query("sign") String sign,
                                                                      @Query("userid") String userId,
                                                                      @Query("year_month") String year_month,
                                                                      @Query("abnormal_type") String abnormal_type);

    /***
     * 获取异常考勤数据明细
     */
    @POST("/api/ReplenishSign/Abnormal")
    Observable<GetAbnormalSignEntity> getAbnormalSign(@Query("loginName") String loginName,
                                                      @Query("sign") String sign,
                                                      @Query("year_month") String year_month);

    //添加补签申请
    @POST("/api/ReplenishSign/Add")
    Observable<GetAbnormalSignAddEntity> getAbnormalSignAdd(@Query("loginName") String loginName,
                                                            @Query("sign") String sign,
                                                            @Query("workflowId") String workflowId,
                                                            @Query("attendancetime") String attendancetime,
                                                            @Query("reason") String reason,
                                                            @Query("attendancetype") int attendancetype,
                                                            @Query("frequency") int frequency);

    //补签审核
    @GET("/api/ReplenishSign/Auding")
    Observable<GetReplenishSignAudingEntity> getReplenishSignAuding(@Query("loginName") String loginName,
                                                                    @Query("sign") String sign,
                                                                    @Query("rsid") int rsid,
                                                                    @Query("type") int type,
                                                                    @Query("comment") String comment);

    //补签明细接口
    @GET("/api/ReplenishSign/Show/")
    Observable<GetReplenishSignShowEntity> getReplenishSignShow(@Query("loginName") String loginName,
                                                                @Query("sign") String sign,
                                                                @Query("id") int rsid);

    /**
     * 新增客户积分兑换申请
     */
    @POST("/api/IntegralExchange/Add")
    rx.Observable<GetIntegralExchangeAddEntity> getIntegralExchangeAdd(@Query("loginName") String loginName,
                                                                       @Query("sign") String sign,
                                                                       @Query("workflowId") int workflowId,
                                                                       @Body RequestBody description);

    /**
     * 获取提醒列表
     */
    @GET("/api/Remind/GetRemindList")
    Observable<GetRemindListEntity> getRemindList(@Query("loginName") String loginName,
                                                  @Query("sign") String sign);

    /**
     * 获取生日提醒列表
     */
    @GET("/api/Birthday/GetBirthday")
    Observable<GetBirthdayRemindEntity> getBirthdayRemindList(@Query("loginName") String loginName,
                                                              @Query("sign") String sign);

    /**
     * 审核客户积分兑换申请
     */
    @GET("/api/IntegralExchange/Audting")
    Observable<GetIntegralExchangeAutingEntity> getIntegralExchangeAuting(@Query("loginName") String loginName,
                                                                          @Query("ieid") int ieid,
                                                                          @Query("type") int type,
                                                                          @Query("sign") String sign,
                                                                          @Query("comment") String comment);

    /**
     * 查看客户积分兑换申请列表
     */
    @GET("/api/IntegralExchange/Index")
    rx.Observable<GetIntegralExchangeEntity> getIntegralExchange(@Query("loginName") String loginName,
                                                                 @Query("sign") String sign,
                                                                 @Query("customerid") int customerid);

    /**
     * 查看积分兑换申请详情
     */
    @GET("/api/IntegralExchange/Show")
    Observable<GetIntegralExchangeDetailEntity> getIntegralExchangeDetail(@Query("loginName") String loginName,
                                                                          @Query("sign") String sign,
                                                                          @Query("ieid") int ieid);

    /**
     * 获取所有积分兑换申请记录列表
     */
    @GET("/api/IntegralExchange/AllList")
    Observable<GetAllIntegralExchangeEntity> getAllIntegralExchange(@Query("loginName") String loginName,
                                                                    @Query("sign") String sign,
                                                                    @Query("startTime") String startTime,
                                                                    @Query("customerName") String customerName,
                                                                    @Query("entry_people") String entry_people,
                                                                    @Query("pageSize") int pageSize,
                                                                    @Query("pageIndex") int pageIndex);

    /**
     * 充值申请添加界面
     */
    @POST("/api/CustomerTopUpRecord/Add")
    Observable<GetRechargeManagerAddEntity> getRechargeManagerAdd(@Query("loginName") String loginName,
                                                                  @Query("workflowid") int workflowid,
                                                                  @Query("customerId") int customerId,
                                                                  @Query("sign") String sign,
                                                                  @Body RequestBody description);

    /**
     * 充值申请审核
     */
    @POST("/api/CustomerTopUpRecord/Audting")
    Observable<GetRechargeManagerAutingEntity> getRechargeManagerAuting(@Query("loginName") String loginName,
                                                                        @Query("topUpRecordid") int topUpRecordid,
                                                                        @Query("type") int type,
                                                                        @Query("sign") String sign,
                                                                        @Query("comment") String comment);

    /**
     * 充值申请详情
     */
    @POST("/api/CustomerTopUpRecord/Show")
    Observable<GetRechargeManagerDetailEntity> getRechargeManagerDetail(@Query("loginName") String loginName,
                                                                        @Query("topUpRecordid") int topUpRecordid,
                                                                        @Query("sign") String sign);

    /**
     * 获取报表的列表数据
     */

    @POST("/api/Report/Report")
    Observable<GetReportDetailEntity> getReportDetail(@Query("loginName") String loginName,
                                                      @Query("deptype") String deptype,
                                                      @Query("department") String department,
                                                      @Query("btn") String btn,
                                                      @Query("reporttype") String reporttype,
                                                      @Query("datetype") String datetype,
                                                      @Query("starttime") String starttime,
                                                      @Query("endtime") String endtime,
                                                      @Query("spwhere") String spwhere
    );


    /**
     * ----RequestFunds/show/   请款明细
     */
    @GET("/api/RequestFunds/show/")
    Observable<GetRequestFundsDetailEntity> getRequestFundsDetail(@Query("loginName") String loginName,
                                                                  @Query("sign") String sign,
                                                                  @Query("id") int id);

    /**
     * /api/RequestFunds/Auding   请款审核
     */
    @GET("/api/RequestFunds/Auding")
    Observable<GetRequestFundsAudingEntity> getRequestFundsAuding(@Query("loginName") String loginName,
                                                                  @Query("sign") String sign,
                                                                  @Query("requestid") int requestid,
                                                                  @Query("type") int type,
                                                                  @Query("comment") String comment);

    /**
     * api/RequestFunds/Add   添加请款列表
     */
    @POST("/api/RequestFunds/Add")
    Observable<GetRequestFundsAddEntity> getRequestFundsAdd(@Query("loginName") String loginName,
                                                            @Query("sign") String sign,
                                                            @Query("FlowId") String FlowId,
                                                            @Body RequestBody description,
                                                            @Query("images") String images);

    //移动客户
    @POST("/api/CustomerInfo/MoveCustom")
    Observable<GetMoveCustomEntity> getMoveCustom(@Query("loginName") String loginName,
                                                  @Query("sign") String sign,
                                                  @Query("saleid") String saleid,
                                                  @Query("salename") String salename,
                                                  @Query("customid") String customid,
                                                  @Query("deptname") String deptname,
                                                  @Query("names") String names);

    /**
     * POST form of getAddOrderMainInfo: same path and the same orderInfo and orderPayInfo query
     * names, but a caller-built body takes the place of the mOrderSubList list parameter. Each
     * double is written with Retrofit's default string conversion, Double.toString, so 1500
     * becomes 1500.0 and 10000000.0 becomes 1.0E7. String arguments are omitted when null, but
     * every int and double is always present, so 0 and 0.0 reach the server as real values. Dotted
     * names such as orderInfo.fk_customer are sent literally. With thirty-three positional
     * arguments, swapping two of the same type compiles silently.
     */
    @POST("/api/OrderMainInfo/Add")
    Observable<AddOrderMainInfoEntity> postAddOrderMainInfo(@Query("loginName") String loginName,
                                                            @Query("workflowId") int workflowId,
                                                            @Query("sign") String sign,
                                                            @Body RequestBody description,
                                                            @Query("orderInfo.remind_time") int remindTime,
                                                            @Query("orderInfo.next_trace_time") String nextTime,
                                                            @Query("orderInfo.salesmanname") String salesmanname,
                                                            @Query("orderInfo.weiapp_by") double weiapp_by,
                                                            @Query("orderInfo.contract_amount_after") double contract_amount_after,
                                                            @Query("orderInfo.integral_all") double integralAll,
                                                            @Query("orderInfo.fk_customer") int fkCustomer,
                                                            @Query("orderInfo.order_purchase_date") String orderPurcaseDate,
                                                            @Query("orderInfo.order_place") String orderPlace,
                                                            @Query("orderInfo.member_level_discount") String discount,
                                                            @Query("orderInfo.discount_scale") String discountScale,
                                                            @Query("orderInfo.privilege_amount") double privilegeAmount,
                                                            @Query("orderInfo.contract_amount") double contractAmount,
                                                            @Query("orderInfo.actual_amount") double actualAmount,
                                                            @Query("orderInfo.remark") String orderInfoRemaek,
                                                            @Query("orderInfo.salesman") String salesman,
                                                            @Query("orderInfo.card_consume_amount") double cardConsume_amount,
                                                            @Query("orderInfo.cash_consume_amount") double cashConsumeAmount,
                                                            @Query("orderInfo.entry_people") String entry_people,
                                                            @Query("orderPayInfo.payment_amount") double paymentAmount,
                                                            @Query("orderPayInfo.signed_by") String signedBy,
                                                            @Query("orderPayInfo.to_account_time") String toAccountTime,
                                                            @Query("orderPayInfo.card_consume_amount") double card_consume_amount1,
                                                            @Query("orderPayInfo.cash_consume_amount") double cash_consume_amount1,
                                                            @Query("orderPayInfo.remark1") String remarkone,
                                                            @Query("orderPayInfo.card_consume_amount_main") double card_consume_amount_main,//主银行卡消费
                                                            @Query("orderPayInfo.cash_consume_amount_main") double cash_consume_amount_main,//主现金消费
                                                            @Query("orderPayInfo.card_consume_flow_main") double card_consume_flow_main,
                                                            @Query("oorderPayInfo.cash_consume_flow_main") double cash_consume_flow_main);


    //客户关注按钮操作
    @GET("/api/CustomerInfo/AttentionCustonerInfo")
    Observable<GetAttentionCustonerInfoEntity> getAttentionCustonerInfo(@Query("loginName") String loginName,
                                                                        @Query("sign") String sign,
                                                                        @Query("customerid") int customerid,
                                                                        @Query("attention") int attention);


    ///业务员-个人文件-添加文件夹
    @POST("/api/ShareFolder/Add")
    Observable<GetAddShareFolderEntity> getAddShareFolder(@Query("loginName") String loginName,
                                                          @Query("downuser") String downuser,
                                                          @Query("folderId") String folderId,
                                                          @Query("remark") String remark,
                                                          @Query("sign") String sign,
                                                          @Body RequestBody description
    );

    //获取共享文件夹列表
    @GET("/api/ShareFolder/List")
    Observable<GetShareFolderListEntity> getShareFolderList(@Query("loginName") String loginName,
                                                            @Query("sign") String sign,
                                                            @Query("folderId") String folderId
    );

    //业务员雷达图数据
    @POST("/api/CharDataRadar/GetEnergyDataAjaxData")
    Observable<GetRarderMapDataEntity> getRarderMapData(@Query("loginName") String loginName,
                                                        @Query("sign") String sign,
                                                        @Query("code") String code
    );

    // 个人资料修改头像
    @POST("/api/Upload/UploadHeadImage")
    Observable<GetUploadHeadImageEntity> getUploadHeadImage(@Query("loginName") String loginName,
                                                            @Query("sign") String sign,
                                                            @Body RequestBody description);

    /**
     * 客户充值记录列表
     */
    @POST("/api/CustomerTopUpRecord/Index")
    Observable<GetRechargeManagerEntity> getRechargeManager(@Query("loginName") String loginName,
                                                            @Query("customerId") int customerId,
                                                            @Query("pageSize") int pageSize,
                                                            @Query("pageIndex") int pageIndex,
                                                            @Query("sign") String sign);

    /**
     * 获取所有充值记录列表
     */
    @POST("/api/CustomerTopUpRecord/AllList")
    Observable<GetAllRechargeEntity> getAllRecharge(@Query("loginName") String loginName,
                                                    @Query("sign") String sign,
                                                    @Query("startTime") String startTime,
                                                    @Query("customerName") String customerName,
                                                    @Query("entry_people") String entry_people,
                                                    @Query("pageSize") int pageSize,
                                                    @Query("pageIndex") int pageIndex);

    /**
     * 获取首页目标计划
     */
    @GET("/api/TargetPlan/GetHomeTargetPlan/")
    Observable<GetTargetHomePlanEntity> getTargetHomePlanList(@Query("loginName") String loginName,
                                                              @Query("id") String userId,
                                                              @Query("type") int type,
                                                              @Query("date") String date,
                                                              @Query("sign") String sign);

    /**
     * //获取目标列表
     */
    @POST("/api/TargetPlan/GetTargetPlanList")
    Observable<TargetPlanListEntity> getTargetPlanList(@Query("loginName") String loginName,
                                                       @Query("sign") String sign,
                                                       @Query("yearMonth") String yearMonth,
                                                       @Query("startTime") String startTime,
                                                       @Query("endTime") String endTime,
                                                       @Query("index") int index,
                                                       @Query("pageSize") int pageSize,
                                                       @Query("username") String username);

    /**
     *  //获取目标的计划类型
     */
    @GET("/api/TargetPlan/GetTargetPlanType")
    Observable<TargetPlanTypeEntity> getTargetPlanType(@Query("loginName") String loginName,
                                                       @Query("sign") String sign);

    /**
     * //修改目标
     */
    @POST("/api/TargetPlan/UpdateTargetPlan/")
    Observable<EditTargetPlanEntity> getTargetPlanEdit(@Query("loginName") String loginName,
                                                       @Query("sign") String sign,
                                                       @Query("id") int targetPlanId,
                                                       @Body RequestBody description);

    /**
     * //跟进记录评论
     */
    @POST("/api/TrackidRecord/Comment/")
    Observable<AddTrackRecordBackCommentEntity> addTrackRecordBackComment(@Query("loginName") String loginName,
                                                                          @Query("id") int id,
                                                                          @Query("strComment") String strComment,
                                                                          @Query("userids") String userid,
                                                                          @Query("sign") String sign);

    /**
     * //添加目标过程
     */
    @POST("/api/TargetPlan/AddTargetPlan")
    Observable<AddTargetPlanEntity> getTargetPlanAdd(@Query("loginName") String loginName,
                                                     @Query("sign") String sign,
                                                     @Body RequestBody description);

    /**
     * //查看社会关系
     */
    @GET("/api/SocialRelations/List")
    Observable<SocialRelationsEntity> getSocialRelations(@Query("loginName") String loginName,
                                                         @Query("customerId") int customerId,
                                                         @Query("sign") String sign);

    /**
     * //新增社会关系
     */
    @POST("/api/SocialRelations/Add")
    Observable<AddSocialRelationEntity> addSocialRelations(@Query("loginName") String loginName,
                                                           @Query("sign") String sign,
                                                           @Body RequestBody description);

    /**
     * //查看社会关系详情
     */
    @GET("/api/SocialRelations/Show/")
    Observable<SocialRelationsDetailEntity> getSocialRelationsDetail(@Query("loginName") String loginName,
                                                                     @Query("id") int id,
                                                                     @Query("sign") String sign);

    /**
     * //编辑社会关系
     */
    @POST("/api/SocialRelations/Edit")
    Observable<ChangeSocialRelationEntity> changeSocialRelations(@Query("loginName") String loginName,
                                                                 @Query("sign") String sign,
                                                                 @Body RequestBody description);

    /**
     * //获取客户会员等级
     */
    @GET("/api/CustomerInfo/GetCustomerMemberLevel")
    Observable<GetCustomDiscountEntity> getCustomDiscount(@Query("loginName") String loginName,
                                                          @Query("sign") String sign,
                                                          @Query("uid") int uid);

    /**
     * //获取客户关系列表接口
     */
    @GET("/api/SocialRelations/GetRelation")
    Observable<GetCustomeRelationEntity> getCustomeRelation(@Query("loginName") String loginName,
                                                            @Query("customerId") int customerId,
                                                            @Query("sign") String sign);

    /**
     * 批量添加客户
     */
    @POST("/api/CustomerInfo/AddCustomers")
    Observable<GetAddCustomersEntity> getAddCustomersList(@Query("loginName") String loginName,
                                                          @Query("sign") String sign, @Body RequestBody description);

    /**
     * 添加意见反馈
     */
    @POST("/api/Feedback/Add")
    Observable<MHttpResponse> addFeedback(@Header("Authorization") String token, @Body RequestBody description);


    /**
     * 发起众筹
     */
    @POST("/api/RaiseFunds/Add")
    Observable<MHttpResponse> addHelp(@Header("Authorization") String token, @Body RequestBody description);


    /**
     * 获取众筹列表
     */
    @POST("/api/RaiseFunds/GetList")
    Observable<HelpInfomationResponse> getHelpList(@Header("Authorization") String token, @Query("Content") String Content, @Query("Type") int Type,

                                                   @Query("SchoolName") String SchoolName, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize,
                                                   @Query("RaiseFundsType") int RaiseFundsType);

    /**
     * 获取众筹详情
     */
    @POST("/api/RaiseFunds/Show")
    Observable<HelpShowResponse> doShowHelp(@Header("Authorization") String token, @Query("ID") String id, @Query("lng") double lng, @Query("lat") double lat);

    /**
     * 众筹点赞操作
     */
    @GET("/api/RaiseFunds/LikeRaiseFunds")
    Observable<MHttpResponse> doHelpLike(@Header("Authorization") String token, @Query("RaiseFundsID") String id);

    /**
     * 创建社区圈子
     */
    @POST("/api/Activity/Add")
    Observable<MHttpResponse> addZone(@Header("Authorization") String token, @Body RequestBody description);

    /**
     * 获取社区圈子列表
     */
    @GET("/api/Activity/List")
    Observable<ZoneInfomationResponse> getZoneList(@Header("Authorization") String token, @Query("type") int type, @Query("Topic") String Topic, @Query("SortType") int SortType, @Query("ActivityType") int ActivityType, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);


    /**
     * 圈子点赞
     */
    @GET("/api/Activity/LikeActivity")
    Observable<MHttpResponse> doZoneLike(@Header("Authorization") String token, @Query("ActivityID") String id);

    /**
     * 圈子举报
     */
    @POST("/api/Activity/ComplaintActivity")
    Observable<MHttpResponse> doZoneComplaint(@Header("Authorization") String token, @Body RequestBody description);

    /**
     * 圈子拉黑
     */
    @GET("/api/Activity/BlacklistActivity")
    Observable<MHttpResponse> doZoneBlack(@Header("Authorization") String token, @Query("ID") String id);

    /**
     * 圈子收藏
     */
    @GET("/api/Activity/CollectionActivity")
    Observable<MHttpResponse> doZoneCollection(@Header("Authorization") String token, @Query("ID") String id, @Query("type") int type);

    /**
     * 举报类型
     */
    @GET("/api/Activity/GetComplaintTypeList")
    Observable<ZoneComplaintTypeResponse> getComplaintTypeList();

    /**
     * 众筹收藏
     */
    @GET("/api/RaiseFunds/CollectionRaiseFunds")
    Observable<MHttpResponse> doHelpCollection(@Header("Authorization") String token, @Query("ID") String id, @Query("type") int type);

    /**
     * 获取众筹所有评论
     */
    @POST("/api/RaiseFundsComment/GetList")
    Observable<CommentHelpResponse> getHelpCommentList(@Header("Authorization") String token, @Query("RaiseFundsID") String id);

    /**
     * 添加众筹评论
     */
    @POST("/api/RaiseFundsComment/Add")
    Observable<MHttpResponse> addHelpComment(@Header("Authorization") String token, @Body RequestBody description);

    /**
     * 圈子详情
     */
    @GET("/api/Activity/Show")
    Observable<ZoneShowResponse> getZoneShow(@Header("Authorization") String token, @Query("ID") String id);

    /**
     * 圈子评论点赞
     */
    @GET("/api/ActivityComment/LikeComment")
    Observable<MHttpResponse> doZoneCommentLike(@Header("Authorization") String token, @Query("ActivityID") String id);


    /**
     * 获取所有评论
     */
    @POST("/api/ActivityComment/GetList")
    Observable<CommentZoneResponse> getZoneCommentList(@Header("Authorization") String token, @Query("ActivityID") String id);

    /**
     * 添加圈子评论
     */
    @POST("/api/ActivityComment/Add")
    Observable<MHttpResponse> AddZoneInfo(@Header("Authorization") String token, @Body RequestBody description);


    /**
     * 下单
     */
    @GET("/api/RaiseFunds/Grab")
    Observable<MHttpResponse> doHelpGrab(@Header("Authorization") String token, @Query("ID") String id);

    /**
     * 微信充值
     */
    @POST("/api/Recharge/Add")
    Observable<RechargeWXResponse> addWechatRecharge(@Header("Authorization") String token, @Query("Money") double Money, @Query("PayType") String PayType);

    /**
     * 支付宝充值
     */
    @POST("/api/Recharge/Add")
    Observable<RechargeZFBResponse> addZhifubaoRecharge(@Header("Authorization") String token, @Query("Money") double Money, @Query("PayType") String PayType);

    /**
     * 核实内容
     */
    @GET("/api/RaiseFunds/ConfirmOk")
    Observable<MHttpResponse> doHelpConfirm(@Header("Authorization") String token, @Query("ID") String id);

    /**
     * 结束众筹
     */
    @GET("/api/RaiseFunds/Finish")
    Observable<MHttpResponse> doHelpFinish(@Header("Authorization") String token, @Query("ID") String id);

    /**
     * 支付宝支付
     */
    @POST("/api/RaiseFunds/Pay")
    Observable<HelpPayZFBResponse> doPayzhifubaoHelp(@Header("Authorization") String token, @Query("ID") String id, @Query("PayType") String PayType);

    /**
     * 微信支付
     */
    @POST("/api/RaiseFunds/Pay")
    Observable<HelpPayWXResponse> doPayweixinHelp(@Header("Authorization") String token, @Query("ID") String id, @Query("PayType") String PayType);

    /**
     * 推送消息到网页端
     */
    @GET("/api/SelroBex/PushToWeb")
    Observable<MHttpResponse> doPushMsgToWeb(@Query("userid") String userid);

    /**
     * 客服信息列表
     */
    @POST("/api/ServiceCenter/List")
    Observable<ServiceCenterResponse> getServiceCenterList(@Header("Authorization") String token);

    /**
     * 获取RTC签名
     */
    @POST("/api/SelroBex/GetSign")
    Observable<HelpInfomationResponse> getRtcSign(@Query("data") String data, @Query("sign") String sign);

    /**
     * 用户钱包
     */
    @POST("/api/Member/Wallet")
    Observable<PayBagResponse> memberWallet(@Header("Authorization") String token);

    /**
     * 申请提现
     */
    @POST("/api/WithdrawCashes/Add")
    Observable<MHttpResponse> addCash(@Header("Authorization") String token, @Body RequestBody description);

    /**
     * 提现记录列表
     */
    @POST("/api/WithdrawCashes/List")
    Observable<CashListResponse> getCashList(@Header("Authorization") String token, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    /**
     * 消息设置
     */
    @POST("/api/Member/MessageStting")
    Observable<MHttpResponse> messageStting(@Header("Authorization") String token, @Query("DoNotDisturb") int DoNotDisturb);

    /**
     * 获取话题列表
     */
    @POST("/api/Topic/List")
    Observable<TopicResponse> getTopicList(@Header("Authorization") String token);

    /**
     * 关注话题
     */
    @GET("/api/Topic/FollowTopic")
    Observable<MHttpResponse> doFollowTopic(@Header("Authorization") String token, @Query("TopicName") String TopicName, @Query("Type") int Type);

    /**
     * 个人信息
     */
    @POST("/api/Member/GetMemberIndex")
    Observable<FriendShowResponse> getMemberIndex(@Header("Authorization") String token, @Query("MemberID") String MemberID);

    /**
     * 获取关注话题
     */
    @GET("/api/Topic/MyFollowTopic")
    Observable<TopicResponse> getMyFollowTopic(@Header("Authorization") String token);

    /**
     * 获取话题具体信息
     */
    @GET("/api/Topic/Show")
    Observable<TopicShowResponse> getTopicShow(@Query("TopicName") String TopicName);

    /**
     * 获取所有资讯
     */
    @POST("/api/Information/List")
    Observable<HomeInfomationResponse> getInfomationList(@Header("Authorization") String token, @Query("type") int type, @Query("InfoType") int InfoType, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);


    /**
     * 获取所有系统消息
     */
    @GET("/api/SystemMessage/GetMessage")
    Observable<MsgSysResponse> getMsgSys(@Header("Authorization") String token, @Query("Type") int Type);

    /**
     * 获取单个资讯
     */
    @GET("/api/Information/Show")
    Observable<InfomationShowResponse> getInfomationShow(@Header("Authorization") String token, @Query("ID") String ID);

    /**
     * 资讯收藏
     */
    @GET("/api/Information/CollectionInfo")
    Observable<MHttpResponse> doInfomationCollection(@Header("Authorization") String token, @Query("ID") String ID, @Query("type") int type);

    /**
     * 资讯点赞
     */
    @GET("/api/Information/LikeInfo")
    Observable<MHttpResponse> doInfomationLike(@Header("Authorization") String token, @Query("ID") String ID);

    /**
     * 关注学校
     */
    @GET("/api/School/FollowSchool")
    Observable<MHttpResponse> doSchoolConcern(@Header("Authorization") String token, @Query("SchoolName") String SchoolName);

    /**
     * 关注该用户
     */
    @GET("/api/Member/FollowMember")
    Observable<MHttpResponse> doMemberConcern(@Header("Authorization") String token, @Query("MemberID") String MemberID);

    /**
     * 取消关注用户
     */
    @GET("/api/Member/RemoveFollowMember")
    Observable<MHttpResponse> removeMemberConcern(@Header("Authorization") String token, @Query("MemberID") String MemberID);

    /**
     * 拉黑用户
     */
    @GET("/api/Member/BlacklistMember")
    Observable<MHttpResponse> blacklistMember(@Header("Authorization") String token, @Query("MemberID") String MemberID, @Query("Type") int Type);

    /**
     * 屏蔽学校
     */
    @GET("/api/School/BlacklistSchool")
    Observable<MHttpResponse> doSchoolBlack(@Header("Authorization") String token, @Query("SchoolName") String SchoolName);

    /**
     * 获取qq绑定信息
     */
    @POST("/api/Authorize/WeChatBand")
    Observable<MHttpLoginResponse> doBindQQ(@Body RequestBody description, @Query("loginType") int loginType);

    /**
     * 微信绑定
     */
    @POST("/api/Authorize/WeChatBandAndroid")
    Observable<MHttpLoginResponse> doBindWechat(@Body RequestBody description);

    /**
     * 微信登录
     */
    @GET("/api/Authorize/WeChatAndroidLogin")
    Observable<MHttpLoginResponse> doWechatLogin(@Query("code") String code, @Query("type") int type, @Query("loginType") int loginType);

    /**
     * 资讯评论点赞
     */
    @GET("/api/CommentInfo/LikeComment")
    Observable<MHttpResponse> doCommentInfoLike(@Header("Authorization") String token, @Query("ID") String ID);

    /**
     * 资讯增加评论
     */
    @POST("/api/CommentInfo/Add")
    Observable<MHttpResponse> AddCommentInfo(@Header("Authorization") String token, @Body RequestBody description);

    /**
     * 资讯或讨论列表评论
     */
    @POST("/api/CommentInfo/List")
    Observable<CommentResponse> getCommentInfoList(@Header("Authorization") String token, @Query("ID") String ID);

    /**
     * 添加好友
     */
    @GET("/api/Friend/Add")
    Observable<MHttpResponse> doAddFriend(@Header("Authorization") String token, @Query("FriendID") String FriendID);

    /**
     * 同意好友
     */
    @GET("/api/Friend/ConfirmFriend")
    Observable<MHttpResponse> doConfirmFriend(@Header("Authorization") String token, @Query("Status") int Status, @Query("ID") String ID);

    /**
     * 修改好友备注
     */
    @GET("/api/Friend/UpdateRemark")
    Observable<MHttpResponse> doRemarkFriend(@Header("Authorization") String token, @Query("FriendID") String FriendID, @Query("Remark") String Remark);

    /**
     * 获取好友列表
     */
    @GET("/api/Friend/List")
    Observable<FriendInfomationResponse> getFriendList(@Header("Authorization") String token);

    /**
     * 搜索好友
     */
    @GET("/api/Friend/So")
    Observable<FriendInfomationResponse> doSoFriend(@Header("Authorization") String token, @Query("PhoneOrName") String PhoneOrName);

    /**
     * 获取好友申请列表
     */
    @GET("/api/Friend/NewFriend")
    Observable<FriendInfomationResponse> getNewFriend(@Header("Authorization") String token);

    /**
     * 刷新令牌
     */
    @POST("/api/Authorize/RefreshToken")
    Observable<MHttpLoginResponse> doRefreshToken(@Header("Authorization") String token);

    /**
     * 忘记密码
     */
    @POST("/api/Member/UpdatePassword")
    Observable<MHttpResponse> updatePassword(@Query("phone") String phone, @Query("code") String code, @Query("password") String password);

    /**
     * 验证码验证
     */
    @GET("/api/Authorize/CheckCode")
    Observable<MHttpResponse> checkCode(@Query("phone") String phone, @Query("code") String code);

    /**
     * 检查手机号
     */
    @POST("/api/Authorize/CheckPhone")
    Observable<MHttpResponse> checkPhone(@Query("phone") String phone);

    /**
     * 检查用户名
     */
    @POST("/api/Authorize/CheckUserName")
    Observable<MHttpResponse> checkUserName(@Query("userName") String userName);

    /**
     * 发送验证码
     */
    @POST("/api/Authorize/SendValidateCode")
    Observable<MHttpResponse> sendValidateCode(@Query("Tel") String Tel);

    /**
     * 注册
     */
    @POST("/api/Authorize/Register")
    Observable<MHttpResponse> register(@Body RequestBody description);

    /**
     * 绑定大学
     */
    @POST("/api/Member/BindSchool")
    Observable<BindSchoolResponse> addBindSchool(@Header("Authorization") String token, @Body RequestBody description);

    /**
     * 个人信息修改
     */
    @POST("/api/Member/UpdateUserInfo")
    Observable<MHttpResponse> updateUserInfo(@Header("Authorization") String token, @Body RequestBody description);

    /**
     * 获取所有大学
     */
    @GET("/api/School/GetList")
    Observable<BindSchoolEntity> getSchoolToBind();

    /**
     * 获取所有专业
     */
    @GET("/api/School/GetProfessionalList")
    Observable<BindMajorEntity> getMajorToBind();

    /**
     * 学生资格认证
     */
    @POST("/api/Member/StudentQualification")
    Observable<MHttpResponse> addStuQualification(@Header("Authorization") String token, @Body RequestBody description);

    /**
     * 超能力者认证
     */
    @POST("/api/Member/SchoolSuperManQualification")
    Observable<MHttpResponse> addSuperQualification(@Header("Authorization") String token, @Body RequestBody description);

    /**
     * 获取首页线索
     */
    @GET("/api/Clue/GetClue")
    Observable<GetHomeClueEntity> getHomeClue(@Query("loginName") String loginName,
                                              @Query("sign") String sign,
                                              @Query("userid") String userid);

    /**
     * 获取首页客户统计列表
     */
    @GET("/api/CustomerInfo/GetCustomerCount")
    Observable<GetHomeCustomerEntity> getHomeCustomer(@Query("loginName") String loginName,
                                                      @Query("sign") String sign);

    /**
     * 获取首页订单统计
     */
    @GET("/api/CustomerInfo/GetOrderMainCount")
    Observable<GetHomeOrderMainCountEntity> getHomeOrderMainCountList(@Query("loginName") String loginName,
                                                                      @Query("sign") String sign);

    /**
     * 获取用户部门列表
     */
    @GET("/api/DepartmentInfo/GetUserDepartmentList")
    Observable<GetUserDepartmentListEntity> getUserDepartmentList(@Query("loginName") String loginName,
                                                                  @Query("sign") String sign);

    /**
     * 获取用户部门详细信息
     */
    @GET("/api/DepartmentInfo/GetUserDepartmentInfoAll")
    Observable<GetUserDepartmentEntity> getUserDepartmentInfoAll(@Query("loginName") String loginName,
                                                                 @Query("sign") String sign);


    /**
     * 修改密码
     */
    @GET("/api/password/update")
    Observable<MHttpResponse> changePassword(@Query("loginname") String loginname,
                                             @Query("pwd") String pwd,
                                             @Query("newpwd") String newpwd,
                                             @Query("sign") String sign);

    /**
     * 合同管理
     */
    @POST("/api/Compact/List")
    Observable<GetCompactClientListEntity> getCompactClientList(@Query("loginName") String loginName,
                                                                @Query("sign") String sign,
                                                                @Query("customerId") int customerId,
                                                                @Query("pageSize") int pageSize,
                                                                @Query("pageIndex") int pageIndex);

    /**
     * Searches contracts by number, customerName and startTime, posting with an empty body and
     * paging by pageSize then pageIndex. getCompactClientList uses the neighbouring Compact/List
     * path with an int customerId instead of the text filters, so it always names a customer, and
     * customerId=0 is still sent. This method instead leaves out any text filter that is null. A
     * call with all three null therefore sends only loginName, sign and the paging values, such as
     * pageSize=20&pageIndex=1. getCompactDetail then loads one contract by its id.
     */
    @POST("/api/Compact/Index")
    Observable<GetCompactListEntity> getCompactList(@Query("loginName") String loginName,
                                                    @Query("sign") String sign,
                                                    @Query("number") String number,
                                                    @Query("customerName") String customerName,
                                                    @Query("startTime") String startTime,
                                                    @Query("pageSize") int pageSize,
                                                    @Query("pageIndex") int pageIndex);

    /**
     * 合同详情
     */
    @POST("/api/Compact/Show/")
    Observable<GetCompactDetailEntity> getCompactDetail(@Query("loginName") String loginName,
                                                        @Query("id") int id,
                                                        @Query("sign") String sign);

}
