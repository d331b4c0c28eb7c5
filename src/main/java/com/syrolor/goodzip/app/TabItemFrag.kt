/*
 * Shows one tab's list of FileData and lets the user tick files for compressing or, when mIsSelect
 * is true, importing. mType picks the row layout: a thumbnail grid for IMAGE, and icon, name, date
 * and size rows for WORD and DOWNLOAD. Other types bind no adapter. Ticking a checkbox updates
 * that item's selection and redraws its row. A "update_select_file" event reads the stored
 * selection and writes its count into the button label. The button only posts "compress" when that
 * label holds a count.
 */
package com.syrolor.goodzip.app

import android.os.Bundle
import android.widget.CheckBox
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jeremyliao.liveeventbus.LiveEventBus
import com.syrolor.goodzip.R
import com.syrolor.goodzip.base.BaseFragment
import com.syrolor.goodzip.databinding.FragTabItemBinding
import com.syrolor.goodzip.ext.OtherWise
import com.syrolor.goodzip.ext.Success
import com.syrolor.goodzip.ext.toast
import com.syrolor.goodzip.ext.toDateString
import com.syrolor.goodzip.ext.FormatFileSize
import com.syrolor.goodzip.ext.openMmkv
import com.syrolor.goodzip.ext.setOnRepeatClickListener
import com.syrolor.goodzip.file.FileData
import com.syrolor.goodzip.file.selectAllOrUpdateLocalData
import com.syrolor.goodzip.file.updateSelect
import com.syrolor.goodzip.widget.easyadapter.bindData
import com.syrolor.goodzip.widget.easyadapter.itemClick
import com.syrolor.goodzip.widget.easyadapter.vertical

/**
 * mData is the same list given to the adapter, so selectAll's changes to it appear after the
 * adapter is notified.
 */
class TabItemFrag(var mType: FileType,
                  var mData: MutableList<FileData>,
                  var mIsSelect: Boolean
                  //是否是选择状态，不是就是压缩,true 是选择
) : BaseFragment<FragTabItemBinding>(R.layout.frag_tab_item) {


    override fun initView(savedInstanceState: Bundle?) {
        // This sets only the starting label; initData adds a count to it once a selection exists.
        if (mIsSelect) {
            mBinding.compress.text = "导入"
        }
        // One options object is shared by every image row. Missing and failed loads both show
        // empty_photo, and DiskCacheStrategy.ALL keeps the source image and the resized result on
        // disk.
        val options = RequestOptions().apply {
            centerCrop()
            placeholder(R.mipmap.empty_photo)
            error(R.mipmap.empty_photo)
            diskCacheStrategy(DiskCacheStrategy.ALL)
        }
        // This only switches the status view; the list is still bound below, so the adapter exists
        // for selectAll.
        if (mData.isNullOrEmpty()) {
            mBinding.statusView.showEmpty()
        }

        when (mType) {
            FileType.IMAGE -> {
                mBinding.rvContent.vertical(4)
                    .bindData(
                        mData,
                        R.layout.item_file_img
                    ) { holder, t, i ->
                        val iv = holder.getView<ImageView>(R.id.iv)
                        // override(100, 100) decodes each cover at thumbnail size before
                        // centerCrop, which keeps memory low in the grid.
                        Glide.with(iv)
                            .load(t.coverPath)
                            .apply(options)
                            .transition(DrawableTransitionOptions.with(
                                    DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build()
                                ))
                            .override(100, 100)
                            .into(iv)
                        // isChecked is set from the model on every bind, because a recycled row
                        // would otherwise keep the previous item's tick.
                        val cb = holder.getView<CheckBox>(R.id.cb)
                        cb.isChecked = t.isSel
                        cb.setOnRepeatClickListener {
                            t.updateSelect(cb.isChecked)
                            // Rebinds this row so the checkbox shows the isSel value after
                            // updateSelect.
                            mBinding.rvContent.adapter!!.notifyItemChanged(i)
                        }
                    }.itemClick { data, holder, position ->
                    data[position].type = "IMG"
                    typeClick(data[position])
                }
            }

            FileType.WORD -> {
                mBinding.rvContent.vertical()
                    .bindData(
                        mData,
                        R.layout.item_file_audio
                    ) { holder, t, i ->
                        holder.setImageResource(R.id.iv, t.resId)
                        holder.setText(R.id.title, t.name.toString())
                        // The two U+3000 ideographic spaces separate the formatted date from the
                        // file size on one line.
                        holder.setText(R.id.desc, (t.createTime*1000).toDateString()+"\u3000\u3000"+FormatFileSize(t.size))
                        val cb = holder.getView<CheckBox>(R.id.cb)
                        cb.isChecked = t.isSel
                        cb.setOnRepeatClickListener {
                            t.updateSelect(cb.isChecked)
                            mBinding.rvContent.adapter!!.notifyItemChanged(i)
                        }
                    }.itemClick { data, holder, position ->
                    typeClick(data[position])
                }
            }
            // Binds the same as WORD, except the icon is set on the ImageView directly.
            FileType.DOWNLOAD -> {
                mBinding.rvContent.vertical()
                    .bindData(
                        mData,
                        R.layout.item_file_audio
                    ) { holder, t, i ->
                        holder.getView<ImageView>(R.id.iv).setImageResource(t.resId)
                        holder.setText(R.id.title, t.name.toString())
                        holder.setText(R.id.desc, "${(t.createTime*1000).toDateString()}\u3000\u3000${FormatFileSize(t.size)}")
                        val cb = holder.getView<CheckBox>(R.id.cb)
                        cb.isChecked = t.isSel
                        cb.setOnRepeatClickListener {
                            t.updateSelect(cb.isChecked)
                            mBinding.rvContent.adapter!!.notifyItemChanged(i)
                        }
                    }.itemClick { data, holder, position ->
                    typeClick(data[position])
                }
            }
            else -> {}
        }

    }

    override fun initData() {
        // The observer is bound to this fragment's lifecycle, and the event's own payload is
        // ignored. The count always comes from the MMKV key of the same name.
        LiveEventBus.get<String>("update_select_file").observe(this) {
            openMmkv()
                .getString("update_select_file", "[]").run {
                    // No stored selection reads as an empty list, which falls through to OtherWise
                    // and resets the label to its plain text without a count.
                    if (isNullOrEmpty()) OtherWise else {
                        // Stored "[]" parses to an empty list, so it takes the same OtherWise path
                        // as a missing value.
                        Gson().fromJson<List<FileData>>(this, object : TypeToken<List<FileData>>() {}.type)
                            .run {
                                if (this.isNullOrEmpty()) OtherWise else {
                                    if (mIsSelect) {
                                        mBinding.compress.text = "导入（$size）"
                                    } else {
                                        mBinding.compress.text = "压缩（$size）"
                                    }
                                    Success(
                                        Unit
                                    )
                                }
                            }.run {
                                // Success needs no further work, since the label was already set
                                // above; OtherWise restores the plain label.
                                when (this) {
                                    is Success -> this.data
                                    OtherWise -> {
                                        if (mIsSelect) {
                                            mBinding.compress.text = "导入"
                                        } else {
                                            mBinding.compress.text = "压缩"
                                        }
                                    }
                                }
                                Success(Unit)
                            }
                    }
                }
        }
        mBinding.compress.setOnRepeatClickListener {
            // The plain labels are 2 characters, while one with a count, such as "压缩（3）", is 5. So
            // a length above 4 means at least one file is selected.
            if (mBinding.compress.text.toString().length>4) {
                LiveEventBus.get<Any>("compress").post(1)
            }else{
                toast("请选择文件")
            }
        }
    }

    override fun initObserve() {

    }

    fun selectAll() {
        // Every row may change here, so the whole adapter is refreshed rather than single items.
        mData.selectAllOrUpdateLocalData()
        mBinding.rvContent.adapter!!.notifyDataSetChanged()
    }


}
