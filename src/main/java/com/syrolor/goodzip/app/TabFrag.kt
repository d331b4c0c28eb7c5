/*
 * Builds a tabbed pager of file lists for one file category. initView reads a JSON list of
 * FileData stored in MMKV under the category's enum name, decodes it with Gson, and adds one
 * TabItemFrag page and one title per entry. Image entries hand their paths to the page, while word
 * and download entries hand their datas. Pages and titles go to BargainPagerAdapter, and the tab
 * strip is bound to the ViewPager only after the adapter is set. selectAll forwards to whichever
 * page is showing.
 */
package com.syrolor.goodzip.app

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.syrolor.goodzip.R
import com.syrolor.goodzip.base.BaseFragment
import com.syrolor.goodzip.databinding.FragTabBinding
import com.syrolor.goodzip.ext.openMmkv
import com.syrolor.goodzip.ext.runUiThread
import com.syrolor.goodzip.file.FileData

class TabFrag(val mType: FileType, var mHint: String, var mIsSelect: Boolean) :
    BaseFragment<FragTabBinding>(R.layout.frag_tab) {
    companion object {
        fun newInstance(type: FileType, hint: String, isSelect: Boolean): TabFrag {
            return TabFrag(type, hint, isSelect)
        }
    }

    /**
     * Only the IMAGE, WORD and DOWNLOAD branches assign this, so for any other type it stays unset
     * and reading it throws.
     */
    lateinit var mData: List<FileData>
    private val mTitles: MutableList<String> = mutableListOf()
    /**
     * Index i here must match the title at index i in mTitles, since the adapter looks both up by
     * the same position.
     */
    var mFragments: MutableList<Fragment> = mutableListOf()


    override fun initView(savedInstanceState: Bundle?) {
        mBinding.hint.text = mHint
        when (mType) {
            FileType.IMAGE -> {
                // A missing key falls back to "[]", which decodes to an empty list, so no pages or
                // tabs are built.
                mData = Gson().fromJson(
                    openMmkv().getString(FileType.IMAGE.name, "[]")!!,
                    object : TypeToken<MutableList<FileData>>() {}.type
                )
                for (i in mData.indices) {
                    // An entry whose name is null throws here, before its page is added.
                    mTitles.add(mData[i].name!!)
                    mFragments.add(TabItemFrag(mType, mData[i].paths, mIsSelect))
                }

                val adapter = BargainPagerAdapter(childFragmentManager,requireActivity(), mFragments, mTitles)
                mBinding.vp.adapter = adapter
                runUiThread(lifecycleOwner = this@TabFrag) {
                    // The limit equals the page count, so with three entries all three pages are
                    // kept alive at once instead of being recreated on swipe.
                    mBinding.vp.offscreenPageLimit = mFragments.size
                    // This runs after the adapter is assigned so the tab strip can read its page
                    // count and titles.
                    mBinding.tableLayout.setViewPager(mBinding.vp)
                }
            }

            FileType.WORD -> {
                mData = Gson().fromJson(
                    openMmkv().getString(FileType.WORD.name, "[]")!!,
                    object : TypeToken<MutableList<FileData>>() {}.type
                )
                for (i in mData.indices) {
                    mTitles.add(mData[i].name!!)
                    // Word entries pass datas rather than paths, which sets them apart from image
                    // entries.
                    mFragments.add(TabItemFrag(mType, mData[i].datas, mIsSelect))
                }

                val adapter = BargainPagerAdapter(childFragmentManager,requireActivity(), mFragments, mTitles)
                mBinding.vp.adapter = adapter
                runUiThread(lifecycleOwner = this@TabFrag) {
                    mBinding.vp.offscreenPageLimit = mFragments.size
                    mBinding.tableLayout.setViewPager(mBinding.vp)
                }
            }

            FileType.DOWNLOAD -> {
                mData = Gson().fromJson(
                    openMmkv().getString(FileType.DOWNLOAD.name, "[]")!!,
                    object : TypeToken<MutableList<FileData>>() {}.type
                )
                for (i in mData.indices) {
                    mTitles.add(mData[i].name!!)
                    mFragments.add(TabItemFrag(mType, mData[i].datas, mIsSelect))
                }

                val adapter = BargainPagerAdapter(childFragmentManager, requireActivity(),mFragments, mTitles)
                mBinding.vp.adapter = adapter
                runUiThread(lifecycleOwner = this@TabFrag) {
                    mBinding.vp.offscreenPageLimit = mFragments.size
                    mBinding.tableLayout.setViewPager(mBinding.vp)
                }
            }

            else -> {
            }
        }
    }

    fun selectAll() {
        // Every page is a TabItemFrag; with no pages there is nothing to select.
        val fragment = mFragments.getOrNull(mBinding.vp.currentItem) ?: return
        (fragment as TabItemFrag).selectAll()
    }

    override fun initData() {
    }

    override fun initObserve() {
    }

    /**
     * Serves the prebuilt lists by position without creating new fragments, so getCount and every
     * title lookup depend on both lists having the same length.
     */
    class BargainPagerAdapter(
        fm: FragmentManager?,
        val context: Context,
        val fragmentList: List<Fragment>,
        val titles: List<String?>
    ) :
        FragmentPagerAdapter(fm!!) {
        override fun getItem(position: Int): Fragment {
            return fragmentList[position]
        }

        override fun getCount(): Int {
            return fragmentList.size
        }

        override fun getPageTitle(position: Int): CharSequence {
            // A null title throws rather than showing an empty tab.
            return titles[position]!!
        }


    }

}
