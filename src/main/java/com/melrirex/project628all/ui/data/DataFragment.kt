/*
 * Hosts a two-page ViewPager of data fragments with matching tab titles, and switches the visible
 * page whenever an Int arrives on either of two LiveEventBus channels.
 */
package com.melrirex.project628all.ui.data

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.jeremyliao.liveeventbus.LiveEventBus
import com.melrirex.project628all.adapter.FragmentAdapter
import com.melrirex.project628all.databinding.FragmentDataBinding
import com.melrirex.project628all.ui.base.BaseFragment

class DataFragment : BaseFragment(){
    private val mTabs: MutableList<String> = mutableListOf()
    private val mFragments: MutableList<Fragment> = mutableListOf()
    /**
     * Assigned in initData; provideContentView, initView and the observer all read it, so initData
     * has to run first.
     */
    private lateinit var binding: FragmentDataBinding

    override fun provideContentView(): View {

        return binding.root
    }

    override fun setLayoutId(): Int {
        return -1
    }


    override fun initData() {
        binding = FragmentDataBinding.inflate(layoutInflater)
        mFragments.clear()
        mFragments.add(FragmentDataHealth())
        mFragments.add(FragmentDataMassage())

        // Tab titles pair with mFragments by index, so their order must match the add order above.
        mTabs.add("健康数据")
        mTabs.add("按摩数据")
    }

    override fun initView(view: View?) {
        binding.dataViewpager.offscreenPageLimit = 1
        binding.dataViewpager.adapter = FragmentAdapter(childFragmentManager, mFragments, mTabs)
        binding.dataViewpager.setOnViewPagerScrollAction { true }
        binding.dataViewpager.currentItem = 0
        LiveEventBus.get()
            .with("bus_data_massage", Int::class.java)
            .observe(this, observer)
        LiveEventBus.get()
            .with("bus_data_health", Int::class.java)
            .observe(this, observer)

    }

    /**
     * Property initializers run at construction, so this exists before initView registers it.
     */
    private val observer = Observer<Int> {
        // A value of 1 selects page 0; any other value, such as 2, selects page 1.
        val index = if (it == 1) 0 else 1
        binding.dataViewpager.currentItem = index
    }
}
