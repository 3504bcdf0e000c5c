/*
 * Shows the user's favourited programs in a three-column grid with pull-to-refresh, and turns taps
 * into device commands and delete requests. initView wires the adapter, its tap and delete
 * listeners and the refresh layout, creates the presenter, then calls getData. getData empties the
 * list and asks the presenter for the collection of the current device type code. The presenter
 * answers through the ICollectView callbacks: getCollectListSuccess swaps in the new list,
 * getDataComplete stops the refresh animation, and deleteCollectSuccess removes a row by position.
 * Adapter positions are used directly as indexes into collectList.
 */
package com.melrirex.project628all.ui.collect;

import android.text.TextUtils;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melrirex.project628all.R;
import com.melrirex.project628all.adapter.CollectionAdapter;
import com.melrirex.project628all.bean.CollectProgram;
import com.melrirex.project628all.bean.ProgramListBean;
import com.melrirex.project628all.bean.event.DeleteCollectEvent;
import com.melrirex.project628all.bean.event.DeleteProgramEvent;
import com.melrirex.project628all.ble.BleHelper;
import com.melrirex.project628all.ui.base.BaseActivity;
import com.melrirex.project628all.ui.base.BaseFragment;
import com.melrirex.project628all.util.AppUtil;
import com.melrirex.project628all.util.LogUtil;
import com.melrirex.project628all.util.ProgramUtil;
import com.melrirex.project628all.widget.CustomDialogFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户收藏列表界面
 */
public class CollectFragment extends BaseFragment implements ICollectView {

    private static final String TAG = CollectFragment.class.getSimpleName();						// 日志标签

	/**
	 * Passed as the page size so that one request covers the whole collection; getData never asks
	 * for a further page.
	 */
	private static final int PAGE_SIZE = 10000;														// 每页的数据条数

	private BaseActivity activity;																	// Activity 实例
	/**
	 * Backing list for the adapter. getData clears it, and getCollectListSuccess replaces the
	 * reference with the presenter's list, so tap and delete positions index whichever list
	 * arrived last.
	 */
	private List<CollectProgram> collectList = new ArrayList<>();									// 收藏列表

	private CollectPresenterImpl presenter;															// 收藏列表的 Presenter 层
	private SmartRefreshLayout smartRefreshLayout;													// 下拉刷新布局
	private RecyclerView recyclerView;																// 显示收藏列表的 RecyclerView
	private CollectionAdapter collectAdapter;														// 收藏列表的适配器
	private ConstraintLayout layoutNoData;															// 没有数据的布局

	@Override
	public View provideContentView() {
		return null;
	}

	@Override
	public int setLayoutId() {
		return R.layout.fragment_collection;
	}

	/**
	 * 初始化操作
	 *
	 * @param contentView 布局文件
	 */
	@Override
	public void initView(View contentView) {
		
		// 获取BaseActivity 的引用
		activity = (BaseActivity) getActivity();

		// 获取没有数据时显示的布局
		layoutNoData = (ConstraintLayout) contentView.findViewById(R.id.constraint_layout_no);

		// 创建收藏列表适配器
		collectAdapter = new CollectionAdapter(activity);
		
		// 获取收藏列表的 RecyclerView
		recyclerView = (RecyclerView) contentView.findViewById(R.id.recycle_view_collection);

		// 视图设置适配器
		recyclerView.setAdapter(collectAdapter);

		// 固定 RecyclerView 的尺寸
		recyclerView.setHasFixedSize(true);

		// 创建布局管理器（每行放三个程序）
		GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 3);

		// 视图设置布局管理器
		recyclerView.setLayoutManager(gridLayoutManager);

		// 收藏列表适配器设置监听器
		collectAdapter.setListener(new CollectionAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(int position, String command) {

				// 连续双击判断
				if(!AppUtil.isNormalClick()){
					// Taps that AppUtil.isNormalClick rejects are dropped, so a fast double tap
					// does not send the same command twice.
					return;
				}

				String typeCode = AppUtil.getTypeCode();																// 设备类型码

				// 这些机型处于复位状态时不启动程序
				if (("628X".equals(typeCode)
						|| "OG-8598".equals(typeCode)
						|| "EC-628X-04".equals(typeCode)
						|| "EC-628X-OGJ".equals(typeCode)
						|| "628R".equals(typeCode)
				) && (resetPosition)) {
					showToast(R.string.reset_position);
					return;
				}

				// With no BLE device nothing is sent, and AppUtil.prompt is called with the
				// activity instead.
				if (BleHelper.getBleDevice() == null) {
					AppUtil.prompt(activity);
					return;
				}

				// 判断开关机状态
				if (!powerState)
				{
					// When powerState is false the power command "01" goes out first. The 500 ms
					// sleep below runs on every tap, whether or not that command was sent, and
					// separates it from the program command.
					sendCommand("01");
				}

				try
				{
					Thread.sleep(500);
				}
				catch (InterruptedException e)
				{
					e.printStackTrace();
				}

				LogUtil.i(TAG, "onItemClick --- position = " + position + " --- command = " + command);

				// 获取单个收藏的实体类
				CollectProgram collectProgram = collectList.get(position);
				LogUtil.i(TAG, "onItemClick --- collectProgram = " + collectProgram);

				// 组装 ProgramListBean 实体类
				String programName = TextUtils.isEmpty(collectProgram.getProgramName()) ? "" : collectProgram.getProgramName();
				String iconValue = ProgramUtil.getProgramIcon(programName);
				// Only the name, command, type and icon are read from this bean below; the other
				// fields get fixed values (-1 and "1"). If ProgramUtil has no icon for the name,
				// the icon field holds the default drawable's resource id as a string.
				ProgramListBean program = new ProgramListBean(
						(long) -1,
						collectProgram.getProgramId(),	// 程序 id
						programName, 					// 程序名
						"1",
						"1",
						TextUtils.isEmpty(collectProgram.getCommand()) ? "" : collectProgram.getCommand(),    // 指令
						-1,
						-1,
						collectProgram.getType(),       // 程序类型
						String.valueOf(TextUtils.isEmpty(iconValue) ? R.mipmap.ic_home_intelligent_program : iconValue),
						AppUtil.getIsNewCommand()		// 是否是新指令版本
				);

				LogUtil.i(TAG, "onItemClick --- program = " + program);

				// 根据类型发送指令
				switch (program.getType())
				{
					// 普通指令
					case 1:
						sendCommand(program.getCommand());
						break;
					// 组合指令
					case 2:
						sendCombinedCommand(program.getCommand());
						break;
					// 智能指令
					case 3:
						// 重新设计指令：原指令拼接 "01"
						StringBuilder stringBuilder = new StringBuilder();
						// Example: a stored command "A1B2" becomes "A1B201". Types other than 1, 2
						// or 3 match no case, so nothing is sent.
						stringBuilder.append(program.getCommand());
						stringBuilder.append("01");

						String newCommand = stringBuilder.toString();

						LogUtil.i(TAG, "onItemClick --- newCommand = " + newCommand);

						sendIntelligentCommand(newCommand);
						// The name and the extended command are stored in BleHelper after sending;
						// types 1 and 2 leave these stored values unchanged.
						BleHelper.setIntelligentName(programName);
						BleHelper.setIntelligentCommand(newCommand);
						break;
				}
			}

			// Asks for confirmation first; only onSureClick builds a request. The position
			// captured when the delete icon was tapped is used after the user confirms.
			@Override
			public void onDeleteItem(int position) {

				// 创建对话框管理器实例
				CustomDialogFragment dialogFragment = CustomDialogFragment.newInstance(R.string.delete_collect_program, new CustomDialogFragment.DialogClickListener() {
					@Override
					public void onSureClick() {

						// 获取单个收藏的实体类
						CollectProgram collectProgram = collectList.get(position);

						// 获取设备类型码
						String typeCode = AppUtil.getTypeCode();
						LogUtil.i(TAG, "onDeleteItem ---设备类型码--- typeCode = " + typeCode);

						// 组装删除收藏的请求参数
						LogUtil.i(TAG, "onDeleteItem --- collectProgram = " + collectProgram);
						// Types 1 and 2 send a DeleteCollectEvent carrying the program id. Type 3
						// sends a DeleteProgramEvent with only the command and type code. Any
						// other type requests nothing.
						switch(collectProgram.getType()) {
							case 1:
							case 2:
								DeleteCollectEvent event = new DeleteCollectEvent();
								event.setCommand(collectProgram.getCommand());
								event.setProgramId(collectProgram.getProgramId());
								event.setTypeCode(typeCode);
								presenter.deleteCollect(position, event);
								break;
							case 3:
								DeleteProgramEvent deleteProgramEvent = new DeleteProgramEvent();
								deleteProgramEvent.setCommand(collectProgram.getCommand());
								deleteProgramEvent.setTypeCode(typeCode);
								presenter.deleteCollect(position, deleteProgramEvent);
								break;
						}
					}

					@Override
					public void onCancelClick() {

					}
				});
				// With cancelable off, the dialog closes only through its buttons.
				dialogFragment.setCancelable(false);
				dialogFragment.show(activity.getSupportFragmentManager(), TAG);
			}
		});

		// 获取收藏列表的下拉刷新布局
		smartRefreshLayout = (SmartRefreshLayout) contentView.findViewById(R.id.smart_reference_collect);
		// A pull re-runs the same path as the first load, which also clears the list before the
		// new response arrives.
		smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
			// 重新请求数据
			getData();
		});

		// 初始化 Presenter
		presenter = new CollectPresenterImpl(activity, this);

		// 获取数据
		getData();
	}

	/**
	 * 初始化方法之外获取数据的方法
	 */
	public void getData() {

		// Clearing first empties the grid while the request is in flight. Because collectList may
		// be the list from an earlier response, that list is cleared too.
		collectList.clear();
		collectAdapter.setData(collectList);

		// 获取用户数据，参数（ page_size 和 设备类型码）
		presenter.getCollectList(PAGE_SIZE, AppUtil.getTypeCode());
	}

	/**
	 * Sets the delete flag on every item and turns pull-to-refresh off while the icons are shown.
	 * Setting the adapter again redraws every row with the new flag.
	 */
	public void showDeleteIcon(boolean isShow) {

		for (CollectProgram collectProgram : collectList)
		{
			collectProgram.setShowDelete(isShow);

			LogUtil.i(TAG, "showDeleteIcon --- collectProgram = " + collectProgram);
		}

		smartRefreshLayout.setEnableRefresh(!isShow);
		collectAdapter.setData(collectList);
		recyclerView.setAdapter(collectAdapter);
	}

	/**
	 * An empty response hides the grid and shows the no-data layout, but leaves collectList as
	 * getData cleared it. A non-empty response becomes the new backing list.
	 */
	@Override
	public void getCollectListSuccess(List<CollectProgram> collectPrograms) {
		LogUtil.i(TAG, "getCollectListSuccess --- 获取用户收藏列表成功");
		LogUtil.i(TAG, "getCollectListSuccess --- collectPrograms.size() = " + collectPrograms.size());

		// 请求到的数据为空
		if(collectPrograms.size() == 0) {
			// 显示暂无数据的布局
			recyclerView.setVisibility(View.GONE);
			layoutNoData.setVisibility(View.VISIBLE);
		} else {
			// 更新收藏列表数据源
			collectList = collectPrograms;
			// 显示 RecyclerView 及适配器
			recyclerView.setVisibility(View.VISIBLE);
			layoutNoData.setVisibility(View.GONE);
			collectAdapter.setData(collectList);
			recyclerView.setAdapter(collectAdapter);
		}
	}

	/**
	 * Only logs, so the grid stays as empty as getData left it.
	 */
	@Override
	public void getCollectListFailure() {
		LogUtil.i(TAG, "getCollectListFailure --- 获取用户收藏列表失败");
	}

	@Override
	public void getDataComplete() {

		LogUtil.i(TAG, "getDataComplete --- 请求数据结束之后界面的显示动作");

		// Stops the pull-to-refresh indicator.
		smartRefreshLayout.finishRefresh();
	}

	@Override
	public void deleteCollectSuccess(int position) {
		LogUtil.i(TAG, "deleteCollectSuccess --- 取消收藏程序成功 ");

		// When the last row is removed, the no-data layout replaces the grid, the same as for an
		// empty response.
		collectAdapter.removeData(position);
		if (collectAdapter.getItemCount() == 0) {
			// 显示暂无数据的布局
			recyclerView.setVisibility(View.GONE);
			layoutNoData.setVisibility(View.VISIBLE);
		}
		showToast(R.string.delete_collect_success);
	}

	@Override
	public void deleteCollectFailure() {
		LogUtil.i(TAG, "deleteCollectFailure --- 取消收藏程序失败");

		showToast(R.string.delete_collect_failure);
	}
}
