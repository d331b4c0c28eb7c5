/*
 * Shows one file category (audio, video or archive) as a checkable list and drives a
 * compress-or-import button from the shared selection. initView decodes the JSON list stored in
 * MMKV under the FileType's name into mData, binds it to the RecyclerView, and routes checkbox
 * taps through updateSelect. initData reacts to the "update_select_file" bus event by re-reading
 * the selection stored under that key and putting its count on the button. A click with a counted
 * label posts on "compress". selectAll relies on mData having been set in initView.
 */
package com.syrolor.goodzip.app

import android.os.Bundle
import android.widget.CheckBox
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jeremyliao.liveeventbus.LiveEventBus
import com.syrolor.goodzip.R
import com.syrolor.goodzip.base.BaseFragment
import com.syrolor.goodzip.databinding.FragNoTabBinding
import com.syrolor.goodzip.ext.FormatFileSize
import com.syrolor.goodzip.ext.OtherWise
import com.syrolor.goodzip.ext.Success
import com.syrolor.goodzip.ext.openMmkv
import com.syrolor.goodzip.ext.setOnRepeatClickListener
import com.syrolor.goodzip.ext.toDateString
import com.syrolor.goodzip.ext.toast
import com.syrolor.goodzip.file.FileData
import com.syrolor.goodzip.file.selectAllOrUpdateLocalData
import com.syrolor.goodzip.file.updateSelect
import com.syrolor.goodzip.widget.easyadapter.ViewHolder
import com.syrolor.goodzip.widget.easyadapter.bindData
import com.syrolor.goodzip.widget.easyadapter.itemClick
import com.syrolor.goodzip.widget.easyadapter.vertical

/**
 * mIsSelect switches the button between the import wording and the compress wording, both here and
 * in every label rewrite in initData.
 */
class NoTabFrag(var mType: FileType, var mHint: String, var mIsSelect: Boolean) :
    BaseFragment<FragNoTabBinding>(R.layout.frag_no_tab) {
    override fun initView(savedInstanceState: Bundle?) {
        if (mIsSelect) mBinding.compress.text = "导入"
        mBinding.hint.text = mHint

        // Glide options used only by the video branch; frame(0) asks for the frame at time zero as
        // the thumbnail, and the placeholder doubles as the error image.
        val options = RequestOptions().apply {
            centerCrop()
            frame(0)
            placeholder(R.mipmap.empty_photo) // 占位图
            error(R.mipmap.empty_photo) // 报错图
            diskCacheStrategy(DiskCacheStrategy.ALL)// 磁盘缓存
        }
        when (mType) {
            FileType.AUDIO -> {
                // Nothing stored under this key reads as an empty list.
                mData = Gson().fromJson(
                    openMmkv().getString(FileType.AUDIO.name, "[]")!!,
                    object : TypeToken<List<FileData>>() {}.type
                )


                // An empty or null decoded list shows the status view's empty state and leaves
                // rvContent without an adapter.
                if (mData.isNullOrEmpty()) mBinding.statusView.showEmpty()
                else mBinding.rvContent.apply {
                    vertical()
                        .bindData<FileData>(
                            mData,
                            R.layout.item_file_audio,
                            convert = { holder: ViewHolder, file: FileData, position: Int ->
                                holder.setText(R.id.title, "${file.name}")
                                holder.setText(
                                    R.id.desc,
                                    "${file.createTime.times(1000).toDateString()}　　${FormatFileSize(file.size)}"
                                )

                                val cb = holder.getView<CheckBox>(R.id.cb)
                                cb.isChecked = file.isSel

                                cb.setOnRepeatClickListener {
                                    file.updateSelect(cb.isChecked)
                                    // Rebinds only this row so the checkbox reflects the selection
                                    // state after updateSelect; the position is the one captured
                                    // when the row was bound.
                                    mBinding.rvContent.adapter!!.notifyItemChanged(position)
                                }
                            })
                        .itemClick { data, holder, position ->
                            typeClick(data[position])
                        }
                }
            }
            FileType.VIDEO -> {
                // Same MMKV-to-list decoding as the audio branch, keyed by the VIDEO name.
                mData = Gson().fromJson(
                    openMmkv().getString(FileType.VIDEO.name, "[]")!!,
                    object : TypeToken<List<FileData>>() {}.type
                )

                if (mData.isNullOrEmpty()) mBinding.statusView.showEmpty()
                else mBinding.rvContent.apply {
                    // Videos use the image item layout with a cover thumbnail instead of the text
                    // rows of the other two branches.
                    vertical(4)
                        .bindData<FileData>(
                            mData,
                            R.layout.item_file_img,
                            convert = { holder: ViewHolder, file: FileData, position: Int ->
                                val iv = holder.getView<ImageView>(R.id.iv)
                                Glide.with(iv).load(file.coverPath)
                                    .apply(options)
                                    .transition(
                                        DrawableTransitionOptions.with(
                                            DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build()
                                        )
                                    )
                                    .override(100, 100)
                                    .into(iv)
                                holder.setText(R.id.time, "${file.duration.toDateString("mm:ss")}")
                                holder.setVisible(R.id.time, true)
                                val cb = holder.getView<CheckBox>(R.id.cb)
                                cb.isChecked = file.isSel
                                cb.setOnRepeatClickListener {
                                    file.updateSelect(cb.isChecked)
                                    mBinding.rvContent.adapter!!.notifyItemChanged(position)
                                }
                            })
                        .itemClick { data, holder, position ->
                            typeClick(data[position])
                        }
                }
            }
            FileType.ZIP -> {
                // Archives reuse the audio row layout but also set the icon from each item's
                // resId.
                mData = Gson().fromJson(
                    openMmkv().getString(FileType.ZIP.name, "[]")!!,
                    object : TypeToken<List<FileData>>() {}.type
                )
                if (mData.isNullOrEmpty()) mBinding.statusView.showEmpty()
                else mBinding.rvContent.apply {
                    vertical()
                        .bindData<FileData>(
                            mData,
                            R.layout.item_file_audio,
                            convert = { holder: ViewHolder, file: FileData, position: Int ->
                                holder.setText(R.id.title, "${file.name}")
                                holder.setText(
                                    R.id.desc,
                                    "${file.createTime.times(1000).toDateString()}　　${FormatFileSize(file.size)}"
                                )
                                holder.setImageResource(R.id.iv, file.resId)
                                val cb = holder.getView<CheckBox>(R.id.cb)
                                cb.isChecked = file.isSel
                                cb.setOnRepeatClickListener {
                                    file.updateSelect(cb.isChecked)
                                    mBinding.rvContent.adapter!!.notifyItemChanged(position)
                                }
                            })
                        .itemClick { data, holder, position ->
                            typeClick(data[position])
                        }
                }
            }
            else -> {}
        }
    }

    /**
     * Only the AUDIO, VIDEO and ZIP branches assign this, so for any other type it stays
     * uninitialized and selectAll would throw UninitializedPropertyAccessException.
     */
    lateinit var mData: List<FileData>

    override fun initData() {

        // The posted String is ignored; the count always comes from the MMKV value under the same
        // key, so whatever writes that key must do so before posting.
        LiveEventBus.get<String>("update_select_file").observe(this) {
            openMmkv().getString("update_select_file", "[]").let {
                // No stored selection reads as an empty list, which resets the label below.
                if (it.isNullOrEmpty()) OtherWise
                else {
                    // Decoding can yield null, so a null result and an empty list both take the
                    // OtherWise path.
                    val files: List<FileData>? =
                        Gson().fromJson(it, object : TypeToken<List<FileData>>() {}.type)
                    (if (files.isNullOrEmpty()) OtherWise
                    else {
                        // The count in parentheses is what later lets the click handler tell that
                        // something is selected, for example three files give "压缩（3）".
                        if (mIsSelect) mBinding.compress.text = "导入（${files.size}）"
                        else mBinding.compress.text = "压缩（${files.size}）"
                        Success(Unit)
                    }).apply {
                        // Success needs no further work, while OtherWise puts back the bare label
                        // so a cleared selection no longer shows a stale count.
                        when (this) {
                            is Success -> data
                            OtherWise -> {
                                if (mIsSelect) mBinding.compress.text = "导入"
                                else mBinding.compress.text = "压缩"
                            }
                        }
                    }
                    Success(Unit)
                }
            }
        }

        mBinding.compress.setOnRepeatClickListener {
            // The bare labels are two characters, and any counted label is at least five, such as
            // "导入（1）". So this check passes only while a selection count is shown.
            if (mBinding.compress.text.toString().length > 4)
                // The fragment does not compress anything itself; it posts 1 on the "compress"
                // channel for whichever observer handles it.
                LiveEventBus.get<Int>("compress").post(1)
            else toast("请选择文件")
        }
    }

    /**
     * An empty list has no adapter and nothing to select.
     */
    fun selectAll() {
        // Changes the selection state of every item in mData. notifyDataSetChanged then redraws
        // every checkbox from isSel.
        mData.selectAllOrUpdateLocalData()
        mBinding.rvContent.adapter?.notifyDataSetChanged()
    }

    override fun initObserve() {

    }

    companion object {
        /**
         * A plain pass-through to the constructor, so the three values live only in the instance's
         * fields and are not placed in the fragment's arguments Bundle.
         */
        fun newInstance(type: FileType, hint: String, isSelect: Boolean) =
            NoTabFrag(type, hint, isSelect)
    }
}
