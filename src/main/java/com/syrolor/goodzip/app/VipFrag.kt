/*
 * Runs the membership purchase screen: a selectable plan list, a privilege grid, a comparison
 * table, mirrored agreement checkboxes, an Alipay/WeChat choice, and a scroll-driven title fade
 * with a sliding bottom pay bar. initData listens for login events and asks the view model for
 * plans, and initObserve appends the plans to mMenus, refreshes the list and relabels the pay
 * buttons. Pressing pay runs pay(), which starts an Alipay order whose id and payment string are
 * passed on through the observers until PayVM reports the outcome. mMenus and mSelPosition are
 * shared by the item delegates, updatePayButton and pay. All prices are integer cents and are
 * shown through toYuan.
 */
@file:JvmName("VipFragKt")

package com.syrolor.goodzip.app

import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.TextView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jeremyliao.liveeventbus.LiveEventBus
import com.syrolor.goodzip.R
import com.syrolor.goodzip.app.bean.PayTypeListData
import com.syrolor.goodzip.app.bean.WxUserData
import com.syrolor.goodzip.base.BaseVMFragment
import com.syrolor.goodzip.databinding.FragVipBinding
import com.syrolor.goodzip.ext.PayVM
import com.syrolor.goodzip.ext.appendClickSpan
import com.syrolor.goodzip.ext.appendColorSpan
import com.syrolor.goodzip.ext.color
import com.syrolor.goodzip.ext.dp2px
import com.syrolor.goodzip.ext.loadCircleImage
import com.syrolor.goodzip.ext.no
import com.syrolor.goodzip.ext.openMmkv
import com.syrolor.goodzip.ext.setBold
import com.syrolor.goodzip.ext.setOnRepeatClickListener
import com.syrolor.goodzip.ext.toDateString
import com.syrolor.goodzip.ext.toast
import com.syrolor.goodzip.ext.yes
import com.syrolor.goodzip.widget.easyadapter.ItemDelegate
import com.syrolor.goodzip.widget.easyadapter.ViewHolder
import com.syrolor.goodzip.widget.easyadapter.bindData
import com.syrolor.goodzip.widget.easyadapter.itemClick
import com.syrolor.goodzip.widget.easyadapter.multiTypes
import com.syrolor.goodzip.widget.easyadapter.vertical
import kotlin.math.abs

class VipFrag  : BaseVMFragment<FragVipBinding, VipModel>(R.layout.frag_vip) {

    /**
     * Index into mMenus of the highlighted plan; OneItem2 draws only this row, and pay and
     * updatePayButton read the price from it.
     */
    var mSelPosition = 1 //默认选择第二个

    /**
     * Only the result observer fills this list, by appending. The same instance is handed to
     * multiTypes, so notifyDataSetChanged on the adapter shows the new items.
     */
    var mMenus = mutableListOf<PayTypeListData>()

    companion object{
        fun newInstance() = VipFrag()
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        //初始化上边选择时的底部的支付按钮
        mBinding.pay.setOnRepeatClickListener {
            // cbRule and cbRule2 are kept equal by the listeners below, so both pay buttons test
            // the same agreement state.
            if (mBinding.cbRule.isChecked)
                pay()
            else
                toast("请您先阅读《会员服务协议》")

        }
        //初始化下边底部支付按钮
        mBinding.pay3.setOnRepeatClickListener {
            if (mBinding.cbRule2.isChecked)
                pay()
            else
                toast("请您先阅读《会员服务协议》")
        }

        //处理 勾选 勾选框
        mBinding.cbRule.setOnCheckedChangeListener { _, isChecked ->
            mBinding.cbRule2.isChecked = isChecked
        }

        // The two listeners mirror each other without looping, because CompoundButton only
        // notifies when the checked state actually changes.
        mBinding.cbRule2.setOnCheckedChangeListener { _, isChecked ->
            mBinding.cbRule.isChecked = isChecked
        }

        //列表，其中每个item的样式可能都不一样
        mBinding.rv.vertical(3).multiTypes(mMenus, listOf(OneItem(R.layout.item_vip_pay),  OneItem2(R.layout.item_vip_pay2))).itemClick { _, _, position ->

            mSelPosition = position

            //刷新整个列表
            mBinding.rv.adapter!!.notifyDataSetChanged()

            //更新底部支付按钮的状态
            updatePayButton()
        }

        mBinding.hint.text = "*到期后按19元/月"

        // The colored suffix is added as a span after the plain text, so the plain text must be
        // set first.
        mBinding.hint.appendColorSpan("自动续费",  mBinding.hint.color( R.color.vip_hint))

        //选择支付宝
        mBinding.llAli.setOnClickListener {
            // The two checkboxes act as a radio pair. Tapping the method that is already chosen
            // does nothing, and a switch relabels the pay button text.
            if (!mBinding.cbAli.isChecked) {
                mBinding.cbAli.isChecked = true
                mBinding.cbWeixin.isChecked = false
                updatePayButton()
            }
        }

        //选择微信
        mBinding.llWeixin.setOnClickListener {
            if (!mBinding.cbWeixin.isChecked) {
                mBinding.cbWeixin.isChecked = true
                mBinding.cbAli.isChecked = false
                updatePayButton()
            }
        }

        //协议文字
        mBinding.tvRule.text = "我已阅读并同意"
        // The trailing span opens the agreement page in WebAct; tvRule2 below gets an identical
        // span.
        mBinding.tvRule.appendClickSpan("《会员服务协议》", mBinding.tvRule.color( R.color.vip_hint), false) {
            WebAct.start(requireActivity(), "会员服务协议", "http://www.vendor.example/afe/vip-terms.html")
        }

        //协议文字2
        mBinding.tvRule2.text = "我已阅读并同意"

        mBinding.tvRule2.appendClickSpan("《会员服务协议》", mBinding.tvRule2.color( R.color.vip_hint), false) {
            WebAct.start(requireActivity(), "会员服务协议", "http://www.vendor.example/afe/vip-terms.html")
        }

        // Nine entries fill the three-column grid as three full rows.
        val privileges = mutableListOf(
            VipMenu("不限制解压次数", R.mipmap.icon_vip_menu_01),
            VipMenu("高效图片压缩", R.mipmap.icon_vip_menu_02),
            VipMenu("设置压缩密码", R.mipmap.icon_vip_menu_03),
            VipMenu("支持分卷压缩", R.mipmap.icon_vip_menu_04),
            VipMenu("多种压缩格式", R.mipmap.icon_vip_menu_05),
            VipMenu("超千个文件压缩", R.mipmap.icon_vip_menu_06),

            VipMenu("支持批量解压", R.mipmap.icon_vip_menu_07),
            VipMenu("移除全部广告", R.mipmap.icon_vip_menu_08),
            VipMenu("专属客服", R.mipmap.icon_vip_menu_09)
        )

        //特权栏 九宫格
        mBinding.rvEmptyMenu.vertical(3).bindData(privileges, R.layout.item_vip_menu) { holder, t, position ->
            holder.setText(R.id.tv, t.title)
            holder.setImageResource(R.id.iv, t.res)
        }

        //特权对比 表格
        val comparison = mutableListOf(
            VipMenu2(title = "特权对比", isBold = true,  color = R.color.vip_hint, textSize = 18),
            VipMenu2(title = "普通用户", isBold = true,  color = R.color.vip_hint, textSize = 18),
            VipMenu2(title = "VIP会员", isBold = true,  color = R.color.vip_hint, textSize = 18),

            VipMenu2(title = "压缩/解压"),
            VipMenu2(title = "2次/每天", color = R.color.color_99),
            VipMenu2(title = "不限"),

            VipMenu2(title = "支持分卷压缩"),
            VipMenu2(isImg = true, res = R.mipmap.icon_vip_cuohao),
            VipMenu2(isImg = true, res = R.mipmap.icon_vip_duihao),

            VipMenu2(title = "多种压缩格式" ),
            VipMenu2(title = "部分可用", color = R.color.color_99),
            VipMenu2(title = "全部可用"),

            VipMenu2(title = "移除全部广告" ),
            VipMenu2(isImg = true, res = R.mipmap.icon_vip_cuohao),
            VipMenu2(isImg = true, res = R.mipmap.icon_vip_duihao),

            VipMenu2(title = "专属客服"),
            VipMenu2(title = "72小时内回复", color = R.color.color_99),
            VipMenu2(title = "36小时内回复")
        )

        // The comparison table is read in rows of three cells: feature, normal user, VIP. The
        // first row is a bold header at size 18, and the other cells rely on VipMenu2 defaults.
        mBinding.rvEmptyMenu2.vertical(3).bindData(comparison, R.layout.item_vip_menu2) { holder, t, position ->

            holder.setVisible(R.id.tv, !t.isImg)
            // Each cell shows either its text or its image, never both.
            holder.setVisible(R.id.iv, t.isImg)

            holder.setImageResource(R.id.iv, t.res)

            val tv: TextView = holder.getView(R.id.tv)

            // TextView.setTextSize(float) interprets the value as sp.
            tv.textSize = t.textSize.toFloat()

            tv.setBold(t.isBold)

            tv.text = t.title

            // t.color holds a color resource id, not a color value, and is resolved through the
            // color extension.
            tv.setTextColor(tv.color(t.color))

        }

        //滚动时渐变标题栏背景并切换底部支付栏
        mBinding.nsv.setOnScrollChangeListener(View.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->

            val max = dp2px(92f)

            // Maps scroll depth to title alpha. For example, if max is 276 px and scrollY is 138,
            // then cur is 0.5 × 255 = 127.5, giving alpha 127.
            val cur = abs(scrollY).toFloat() / max * 255

            // Past 92dp of scrolling the value would exceed 255, so it is clamped to an opaque
            // white.
            if (cur < 255f) {
                mBinding.titleBg.setBackgroundColor(Color.argb(cur.toInt(), 255, 255, 255))
            } else {
                mBinding.titleBg.setBackgroundColor(Color.argb(255, 255, 255, 255))
            }

            val arr = IntArray(2)

            // arr[1] receives the top pay button's on-screen y, which is used to decide when it
            // has scrolled out of view.
            mBinding.pay.getLocationOnScreen(arr)

            val barThreshold = dp2px(37f)

            // While the top button sits lower than 37dp from the screen top, the bottom bar is
            // hidden; once it scrolls above that, the bar slides in. The visibility checks stop
            // the animation from restarting on every scroll event.
            if (arr[1] > barThreshold) {
                if (mBinding.clBottom.visibility == View.VISIBLE)
                    hide(false)
            } else {
                if (mBinding.clBottom.visibility != View.VISIBLE)
                    hide(true)
            }

        })

    }

    private fun pay() {
        // Guards the mMenus indexing below when the plan list has not arrived or was empty.
        if (mMenus.isEmpty()) {
            toast("获取会员开通类型失败")
            return
        }
        // Everything below runs inside the block given to checkLogin.
        checkLogin {

            var price = 0
            var activityType = ""
            var activityId = ""

            val activity = mMenus[mSelPosition].activity
            // An activity with a nonzero price overrides the plan price and also supplies the
            // activity id and type. For example, an activity price of 990 is sent as "990" cents.
            // Without an activity, both ids stay empty strings and finalPirce is sent.
            if (activity != null && activity.pirce != 0) {
                activityType = activity.activityType!!
                activityId = activity.id!!
                price = activity.pirce!!
            } else {
                price = mMenus[mSelPosition].finalPirce!!
            }

            if (mBinding.cbAli.isChecked)
                // Only Alipay creates an order. The chain continues in initObserve: the created
                // order's id goes to getOrder, and its qrCode to PayVM.aliPay.
                mViewModel.createOrder(mMenus[mSelPosition].id,  "ALIPAY_APP", price.toString(),activityId,activityType)
            else if (mBinding.cbWeixin.isChecked) {

                // Choosing WeChat only shows a notice; no order is created.
                toast("微信支付暂未开通")

            }
        }
    }

    /**
     * Rebuilds both pay labels from the chosen method and the selected plan's price, using the
     * same price rule as pay.
     */
    private fun updatePayButton() {
        //价格
        var price = 0

        //微信还是支付宝
        val text = when {
            mBinding.cbAli.isChecked -> "支付宝支付"
            mBinding.cbWeixin.isChecked-> "微信支付"
            else -> ""
        }

        // With no plans loaded the price stays 0, so the label reads "￥0.0" after the method name.
        if (mMenus.isNotEmpty()) {
            val activity = mMenus[mSelPosition].activity
            if (activity != null && activity.pirce != 0) {
                price = activity.pirce!!
            } else {
                price = mMenus[mSelPosition].finalPirce!!
            }
        }

        // toYuan returns a Double, so 990 cents shows as "9.9" and 1900 as "19.0".
        mBinding.pay.text = "$text￥${price.toYuan()}"

        mBinding.pay2.text = "$text￥${price.toYuan()}"
    }

    /**
     * isShow true slides clBottom up from one own height below into place; false slides it down by
     * its own height. Each run lasts 200 ms, and the visibility is set right after the animation
     * starts.
     */
    fun hide(isShow: Boolean) {
        val animation = TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, if (isShow) 1f else 0f, Animation.RELATIVE_TO_SELF, if (isShow) 0f else 1f
        )
        animation.duration = 200
        mBinding.clBottom.startAnimation(animation)
        mBinding.clBottom.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    /**
     * Binds every plan row except the selected one. OneItem2 takes exactly the complementary
     * position, so each row matches one delegate, and a click that changes mSelPosition swaps
     * layouts on refresh.
     */
    inner class OneItem(override val layoutId: Int) : ItemDelegate<PayTypeListData> {
        override fun isThisType(item: PayTypeListData, position: Int) = mSelPosition != position
        override fun bind(holder: ViewHolder, t: PayTypeListData, position: Int) {

            updateData(holder, t, position)

        }
    }




    /**
     * Uses the highlighted layout for the row at mSelPosition; the binding is shared with OneItem
     * through updateData.
     */
    inner class OneItem2(override val layoutId: Int) : ItemDelegate<PayTypeListData> {
        override fun isThisType(item: PayTypeListData, position: Int) = mSelPosition == position

        override fun bind(holder: ViewHolder, t: PayTypeListData, position: Int) {

            updateData(holder, t, position)

        }
    }

    /**
     * Fills one plan row. A missing label becomes empty text, and subScript goes into the price
     * view.
     */
    private fun updateData(holder: ViewHolder, t: PayTypeListData, position: Int) {

        holder.setText(R.id.desc, if (t.label.isNullOrEmpty()) "" else t.label)

        holder.setText(R.id.type, t.itemName)

        holder.setText(R.id.price, t.subScript)

        var nowPrice = 0

        // The activity price wins unless it is exactly 0, which falls back to finalPirce. For
        // example, an activity price of 0 with finalPirce 1900 shows "19.0".
        if (t.activity != null) {
            if (t.activity?.pirce != null && t.activity?.pirce == 0) {
                nowPrice = t.finalPirce!!
            } else {
                nowPrice = t.activity!!.pirce!!
            }
        } else {
            nowPrice = t.finalPirce!!
        }

        holder.setText(R.id.total_price, nowPrice.toYuan().toString())

        val oldPrice = t.oriPrice!!

        holder.setText(R.id.old_price, "原价￥${oldPrice.toYuan()}")


        val v = holder.getView<TextView>(R.id.old_price)

        // Assigning the flags replaces any existing ones, leaving only strike-through and
        // anti-aliasing on the original price.
        v.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG

    }

    /**
     * On each login_ok event, the stored user JSON is read from MMKV, parsed, and used for the
     * nickname, avatar and membership line. The plan list request is issued once, at the end.
     */
    override fun initData() {

        //登陆结果
        LiveEventBus.get<Any>("login_ok").observe(this) {

            val userStr = openMmkv().getString(User.WX_DATA, "")!!

            val wxUserData: WxUserData = Gson().fromJson<WxUserData>(userStr, object : TypeToken<WxUserData>() {}.type)

            mBinding.user.text = wxUserData.user!!.nickName

            mBinding.photo.loadCircleImage(wxUserData.user!!.uicon)

            val list = wxUserData.rights

            if (list.isNullOrEmpty()) {
                //非会员
                mBinding.desc.text = "开通vip享尊贵特权 早买更划算"
                mBinding.desc.setTextColor(color(R.color.color_99))
            } else {

                // Only the first right decides the status line, and only the product type "MEMBER"
                // counts as a membership.
                val yearVip = list[0]

                //会员
                if (yearVip.productType == "MEMBER") {


                    //会员还没过期
                    if (yearVip.endTime!! > yearVip.nowTime!!) {

                        mBinding.desc.text = "会员到期时间　" + yearVip.endTime!!.toDateString("yyyy-MM-dd")


                        mBinding.desc.setTextColor(color(R.color.vip_hint))

                    } else { //会员过期了
                        mBinding.desc.text = "会员已过期，请及时续费"


                        mBinding.desc.setTextColor(color(R.color.red))
                    }
                } else {
                    mBinding.desc.text = "开通vip享尊贵特权 早买更划算"
                    mBinding.desc.setTextColor(color(R.color.color_99))
                }
            }


        }

        //获取会员开通类型列表
        mViewModel.getPayList()
    }

    override fun initObserve() {

        // Logging off resets the header to guest text, the default avatar and the non-member
        // prompt.
        LiveEventBus.get<Any>("wxlogin_logoff_ok").observe(this) {
            mBinding.user.text = "游客"
            mBinding.photo.setImageResource(R.mipmap.empty_photo)
            mBinding.desc.text = "开通vip享尊贵特权 早买更划算"
            mBinding.desc.setTextColor(color(R.color.color_99))
        }
        // Each emission is appended to mMenus, and then the list and pay labels are refreshed.
        mViewModel.result.observe(this, {
            mMenus.addAll(it)
            mBinding.rv.adapter!!.notifyDataSetChanged()

            updatePayButton()

        })

        // On success, "refresh_user" is posted with payload 1 so other screens reload the user;
        // any other result shows a failure toast.
        PayVM.aliPayData.observe(this) {
            it.isSuccess().yes {

                toast("支付成功")
                //支付宝支付结果 刷新
                LiveEventBus.get<Any>("refresh_user").post(1)

            }.no {
                toast("支付失败")
            }
        }

        mViewModel.createOrder.observe(this) {
            val orderId = it.orderId!!
            mViewModel.getOrder(orderId)
        }

        mViewModel.getOrder.observe(this) {
            // The order's qrCode is passed to PayVM.aliPay as its payment string, along with the
            // hosting activity.
            val url = it.qrCode!!

            PayVM.aliPay(url, requireActivity())

        }
    }

    data class OneData(
        val title: String,
        val isSel: Boolean
    )

    data class VipMenu(
        val title: String,
        val res:Int
    )

    /**
     * The defaults describe a plain body cell: text only, size 13, not bold, color_33.
     */
    data class VipMenu2(
        val isImg :Boolean = false,
        val res:Int = 0,
        val textSize:Int = 13,
        val title: String = "",
        val isBold:Boolean = false,
        val color:Int = R.color.color_33
    )
}

/**
 *单位换算value/100,用于以分做单位的数值转换为元
 */
fun Int.toYuan() = this / 100.00
