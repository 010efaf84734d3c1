/*
 * Lists parking lots, one row each with name and address, under a title set on each resume.
 * loadData asks the presenter for the list, and the presenter answers through showParkingList from
 * the BalancePayParkingView contract. The first answer builds a linear list adapter inside an
 * EmptyWrapper, which shows a no-parking tip when there are no rows. Later answers only redraw.
 * RechargeFragment swaps this fragment into the activity's ui_container.
 */
package com.hikvision.park.recharge;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cloud.api.bean.ParkingInfo;
import com.hikvision.park.common.base.BaseMvpFragment;
import com.hikvision.park.jilin.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.List;

public class BalancePayParkingFragment extends BaseMvpFragment<RechargePresenter>
        implements BalancePayParkingView {

    /**
     * Set in onViewCreated. showParkingList reads it, so the list must not arrive before the view
     * exists.
     */
    private RecyclerView recyclerView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_balance_pay_parking, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        recyclerView = view.findViewById(R.id.rv_balance_pay_parking);
    }

    @Override
    public void onResume() {
        super.onResume();
        setToolbarTitle(getString(R.string.used_parking));
    }

    @Override
    public RechargePresenter createPresenter() {
        return new RechargePresenter();
    }

    @Override
    public boolean loadData() {
        // Each resume asks the presenter for the parking list again. This returns false, while
        // RechargeFragment returns true.
        mPresenter.requestParkingList();
        return false;
    }

    @Override
    public void showParkingList(final List<ParkingInfo> parkingList) {
        // The adapter is built once, from the first list. Its data stays that first list object,
        // so a later call only redraws it and does not read the list passed in; changes must be
        // made in that first instance to appear.
        if (recyclerView.getAdapter() == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));
            CommonAdapter<ParkingInfo> adapter = new CommonAdapter<ParkingInfo>(
                    requireActivity(), R.layout.rv_item_balance_pay_parking, parkingList
            ) {
                @Override
                protected void convert(ViewHolder holder, ParkingInfo parkingInfo, int position) {
                    holder.setText(R.id.tv_parking_name, parkingInfo.getParkingName());
                    holder.setText(R.id.tv_parking_address, parkingInfo.getParkingAddr());
                    // Hides the divider under the last row only. With 3 parkings, rows 0 and 1
                    // keep it and row 2 (size - 1) hides it.
                    holder.setVisible(R.id.view_divider_line, position != parkingList.size() - 1);
                }
            };
            // EmptyWrapper shows emptyView in place of the rows while the wrapped adapter has no
            // items.
            EmptyWrapper wrapper = new EmptyWrapper(adapter);

            // Inflated against recyclerView without attaching, so its layout params fit the list.
            // The tip text and an icon above it are set below.
            View emptyView = LayoutInflater.from(getActivity())
                    .inflate(R.layout.empty_view, recyclerView, false);
            TextView emptyTip = emptyView.findViewById(R.id.empty_tip_tv);
            emptyTip.setCompoundDrawablesWithIntrinsicBounds(
                    0, R.drawable.list_empty_no_parking, 0, 0);
            emptyTip.setText(R.string.no_used_parking);
            wrapper.setEmptyView(emptyView);
            recyclerView.setAdapter(wrapper);
        } else {
            recyclerView.getAdapter().notifyDataSetChanged();
        }
    }
}
