/*
 * Shows a full-screen picker in the child fragment manager of a given fragment and sends later
 * location results to it. CityPicker is a one-shot builder: its setters only store values, show()
 * copies them into a new CityPickerDialogFragment under a fixed tag, and locateComplete finds that
 * dialog again by the same tag, so it must be called with the fragment that showed it. Inside,
 * CityAdapter flattens section titles, the located city, hot cities and the global city list into
 * one list of rows on a three-column grid, and rebuilds it when the locate state changes.
 */
package com.belbevel.jobhelp.widget;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.belbevel.jobhelp.R;
import com.belbevel.jobhelp.bean.City;
import com.belbevel.jobhelp.bean.HomeCityBean;
import com.belbevel.jobhelp.bean.HotCity;
import com.belbevel.jobhelp.bean.LocateState;
import com.belbevel.jobhelp.bean.LocatedCity;
import com.belbevel.jobhelp.global.GlobalVariable;
import com.belbevel.jobhelp.ui.adapter.decoration.OnPickListener;
import com.belbevel.jobhelp.utils.Util;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen city picker shown over a fragment: the located city, the hot cities and every city
 * of GlobalVariable.cityList. A tap on a city closes the picker and calls OnPickListener.onPick.
 * <p>
 * A located city with an empty name counts as a failed location; tapping that row calls
 * OnPickListener.onLocate, and the answer comes back through
 * {@code CityPicker.from(fragment).locateComplete(city, LocateState.SUCCESS)}.
 */
public class CityPicker {
    /**
     * show() adds the dialog under this tag, and show() and locateComplete() look it up by it;
     * show() does nothing while a fragment with this tag is present, so a picker that is already
     * added is not shown a second time.
     */
    private static final String TAG = "CityPicker";

    /**
     * The reference is weak so a builder kept past the fragment's life does not hold it; once it
     * is cleared, show() and locateComplete() quietly do nothing.
     */
    private WeakReference<Fragment> mFragment;
    private boolean mEnableAnim;
    private int mAnimStyle;
    private LocatedCity mLocation;
    private List<HotCity> mHotCities;
    private OnPickListener mOnPickListener;

    private CityPicker(Fragment fragment) {
        mFragment = new WeakReference<>(fragment);
    }

    /**
     * Each call makes a new builder. Builders share nothing except the fragment manager, which is
     * how locateComplete on a fresh builder reaches the dialog that is open.
     */
    public static CityPicker from(Fragment fragment) {
        return new CityPicker(fragment);
    }

    public CityPicker enableAnimation(boolean enable) {
        this.mEnableAnim = enable;
        return this;
    }

    /**
     * Window animation style, used only when animation is enabled; 0 keeps the default.
     */
    public CityPicker setAnimationStyle(int style) {
        this.mAnimStyle = style;
        return this;
    }

    public CityPicker setLocatedCity(LocatedCity location) {
        this.mLocation = location;
        return this;
    }

    public CityPicker setHotCities(List<HotCity> data) {
        this.mHotCities = data;
        return this;
    }

    public CityPicker setOnPickListener(OnPickListener listener) {
        this.mOnPickListener = listener;
        return this;
    }

    public void show() {
        FragmentManager fm = getFragmentManager();
        if (fm == null || fm.findFragmentByTag(TAG) != null) {
            return;
        }
        CityPickerDialogFragment dialog = new CityPickerDialogFragment();
        dialog.mLocation = mLocation;
        dialog.mHotCities = mHotCities;
        dialog.mOnPickListener = mOnPickListener;
        // The style is handed over only when animation is enabled; otherwise it is 0, which
        // onStart treats as keeping the default.
        dialog.mAnimStyle = mEnableAnim ? mAnimStyle : 0;
        dialog.show(fm, TAG);
    }

    /**
     * Updates the located-city row of the picker open over this fragment, if any.
     *
     * @param state one of LocateState.LOCATING, SUCCESS, FAILURE
     */
    public void locateComplete(LocatedCity location, int state) {
        FragmentManager fm = getFragmentManager();
        if (fm == null) {
            return;
        }
        // instanceof is also false for null, so with no picker open the result is dropped.
        Fragment dialog = fm.findFragmentByTag(TAG);
        if (dialog instanceof CityPickerDialogFragment) {
            ((CityPickerDialogFragment) dialog).locationChanged(location, state);
        }
    }

    private FragmentManager getFragmentManager() {
        Fragment fragment = mFragment.get();
        // The isAdded check guards getChildFragmentManager, which throws for a fragment that is
        // not attached to a host.
        if (fragment == null || !fragment.isAdded()) {
            return null;
        }
        return fragment.getChildFragmentManager();
    }

    /**
     * The picker itself. Its data is handed over by CityPicker.show; after a re-creation it lists
     * GlobalVariable.cityList only and a tap just closes it.
     */
    public static class CityPickerDialogFragment extends DialogFragment {
        private static final int TYPE_SECTION = 0;
        private static final int TYPE_LOCATED = 1;
        private static final int TYPE_HOT = 2;
        private static final int TYPE_CITY = 3;

        /**
         * These fields are set directly by CityPicker.show before the fragment is added and are
         * not saved in any bundle.
         */
        private LocatedCity mLocation;
        private List<HotCity> mHotCities;
        private OnPickListener mOnPickListener;
        private int mAnimStyle;
        /**
         * Holds LocateState.LOCATING, SUCCESS or FAILURE, which decides the located row's text and
         * what a tap on it does. SUCCESS is stored only when mLocation has a name, so build() can
         * read mLocation.getName() without a null check.
         */
        private int mLocateState;
        /**
         * The adapter is null until onCreateView, which is why locationChanged checks it.
         */
        private CityAdapter mAdapter;

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setStyle(STYLE_NO_TITLE, 0);
            // onCreate runs before onCreateView, so the adapter's first build already sees this
            // state. For example, a located city named "" starts as FAILURE: its row shows the
            // failed text, and a tap asks for a new location.
            mLocateState = hasName(mLocation) ? LocateState.SUCCESS : LocateState.FAILURE;
        }

        @Nullable
        @Override
        public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.dialog_city_picker, container, false);
            // The cancel button tells the listener itself, because dismiss() does not go through
            // onCancel.
            view.findViewById(R.id.city_picker_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    if (mOnPickListener != null) {
                        mOnPickListener.onCancel();
                    }
                }
            });
            RecyclerView recyclerView = view.findViewById(R.id.city_picker_list);
            GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
            mAdapter = new CityAdapter();
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Each hot city takes one of the three spans, so hot cities sit three to a
                    // row, and every other row takes the full width. For example, five hot cities
                    // fill one row of three and one row of two.
                    return mAdapter.getItemViewType(position) == TYPE_HOT ? 1 : 3;
                }
            });
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(mAdapter);
            return view;
        }

        @Override
        public void onStart() {
            super.onStart();
            if (getDialog() == null) {
                return;
            }
            Window window = getDialog().getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
                // The size is set in onStart, once the dialog's window exists, so the picker
                // covers the whole screen instead of taking the default dialog size.
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                if (mAnimStyle != 0) {
                    window.setWindowAnimations(mAnimStyle);
                }
            }
        }

        /**
         * The back key and touches outside the dialog cancel it and end up here; the cancel button
         * reports on its own.
         */
        @Override
        public void onCancel(DialogInterface dialog) {
            super.onCancel(dialog);
            if (mOnPickListener != null) {
                mOnPickListener.onCancel();
            }
        }

        /**
         * Called through CityPicker.locateComplete. The location is stored even when the list
         * cannot be rebuilt yet, and a list made later in onCreateView reads the new values in its
         * first build.
         */
        void locationChanged(LocatedCity location, int state) {
            mLocation = location;
            // Same rule as onCreate: a success without a city name is shown and handled as a
            // failure.
            if (state == LocateState.SUCCESS && !hasName(location)) {
                state = LocateState.FAILURE;
            }
            mLocateState = state;
            // build() calls getString, which needs the fragment to be attached, and mAdapter
            // exists only after onCreateView.
            if (mAdapter != null && isAdded()) {
                mAdapter.build();
                mAdapter.notifyDataSetChanged();
            }
        }

        private static boolean hasName(City city) {
            return city != null && !TextUtils.isEmpty(city.getName());
        }

        private void pick(int position, City city) {
            // Closes the picker first, then reports the pick to the listener.
            dismiss();
            if (mOnPickListener != null) {
                mOnPickListener.onPick(position, city);
            }
        }

        /**
         * One row of the list: a section title, the located city, a hot city cell or a city row.
         */
        private static class Row {
            int type;
            String text;
            City city;
            /**
             * Holds the index within the row's own section only, so the located city, the first
             * hot city and the first city of the full list each report 0 to onPick.
             */
            int position;

            Row(int type, String text, City city, int position) {
                this.type = type;
                this.text = text;
                this.city = city;
                this.position = position;
            }
        }

        private class CityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
            /**
             * getItemViewType, getItemCount and binding all index into this list, so every rebuild
             * must be followed by notifyDataSetChanged.
             */
            private List<Row> mRows = new ArrayList<>();

            CityAdapter() {
                // The constructor builds at once, so it must run while the fragment is attached,
                // since getString throws otherwise.
                build();
            }

            void build() {
                mRows.clear();
                // Rows come in this order: the located title and row, then the hot section if
                // there are hot cities, then the full list if GlobalVariable.cityList has entries.
                // With neither, only the first two rows remain.
                mRows.add(new Row(TYPE_SECTION, getString(R.string.widget_city_picker_located), null, 0));
                String located;
                if (mLocateState == LocateState.LOCATING) {
                    located = getString(R.string.widget_city_picker_locating);
                } else if (mLocateState == LocateState.SUCCESS) {
                    located = mLocation.getName();
                } else {
                    located = getString(R.string.widget_city_picker_locate_failed);
                }
                // The located row always exists, even with a null location, but a tap on it picks
                // only in the SUCCESS state, when mLocation is set.
                mRows.add(new Row(TYPE_LOCATED, located, mLocation, 0));
                if (mHotCities != null && !mHotCities.isEmpty()) {
                    mRows.add(new Row(TYPE_SECTION, getString(R.string.widget_city_picker_hot), null, 0));
                    for (int i = 0; i < mHotCities.size(); i++) {
                        HotCity city = mHotCities.get(i);
                        mRows.add(new Row(TYPE_HOT, city.getName(), city, i));
                    }
                }
                // The list is read on each build, so a change to GlobalVariable.cityList appears
                // only after the next rebuild.
                List<HomeCityBean.ResultObjectBean> cityList = GlobalVariable.cityList;
                if (cityList != null && !cityList.isEmpty()) {
                    String section = getString(R.string.widget_city_picker_all);
                    mRows.add(new Row(TYPE_SECTION, section, null, 0));
                    for (int i = 0; i < cityList.size(); i++) {
                        HomeCityBean.ResultObjectBean bean = cityList.get(i);
                        // A new City is made from each bean on every build, so the object passed
                        // to onPick is never an element of cityList.
                        City city = new City(bean.addressCode, bean.addressName, section, bean.enName);
                        mRows.add(new Row(TYPE_CITY, bean.addressName, city, i));
                    }
                }
            }

            @Override
            public int getItemViewType(int position) {
                return mRows.get(position).type;
            }

            @Override
            public int getItemCount() {
                return mRows.size();
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                TextView textView = new TextView(parent.getContext());
                int dp8 = Util.dpToPixel(parent.getContext(), 8);
                int dp16 = Util.dpToPixel(parent.getContext(), 16);
                RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                textView.setTextColor(ContextCompat.getColor(parent.getContext(), R.color.widget_text_dark));
                textView.setSingleLine(true);
                textView.setEllipsize(TextUtils.TruncateAt.END);
                switch (viewType) {
                    case TYPE_SECTION:
                        // Section titles get 4 dp of padding above and below, with smaller grey
                        // text on a grey band.
                        textView.setPadding(dp16, dp8 / 2, dp16, dp8 / 2);
                        textView.setTextSize(13);
                        textView.setTextColor(ContextCompat.getColor(parent.getContext(), R.color.widget_text_grey));
                        textView.setBackgroundColor(ContextCompat.getColor(parent.getContext(), R.color.widget_bg_grey));
                        break;
                    case TYPE_HOT:
                        // Hot cities are centred grey cells with an 8 dp margin on every side,
                        // which leaves gaps between the three cells of a row.
                        lp.setMargins(dp8, dp8, dp8, dp8);
                        textView.setGravity(Gravity.CENTER);
                        textView.setPadding(dp8, dp8, dp8, dp8);
                        textView.setTextSize(14);
                        textView.setBackgroundColor(ContextCompat.getColor(parent.getContext(), R.color.widget_bg_grey));
                        break;
                    default:
                        // Located and city rows get 12 dp above and below: at density 2, dp16 is
                        // 32 px and dp8 / 2 is 8 px, giving 24 px.
                        textView.setPadding(dp16, dp16 - dp8 / 2, dp16, dp16 - dp8 / 2);
                        textView.setTextSize(15);
                        break;
                }
                textView.setLayoutParams(lp);
                // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass around
                // the single TextView.
                return new RecyclerView.ViewHolder(textView) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                final Row row = mRows.get(position);
                ((TextView) holder.itemView).setText(row.text);
                // Section rows take no taps; the listener is cleared in case the view had one.
                if (row.type == TYPE_SECTION) {
                    holder.itemView.setOnClickListener(null);
                    return;
                }
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Hot cities and list cities are picked straight away with their index
                        // within their section.
                        if (row.type != TYPE_LOCATED) {
                            pick(row.position, row.city);
                        } else if (mLocateState == LocateState.SUCCESS) {
                            pick(0, row.city);
                        } else if (mLocateState == LocateState.FAILURE) {
                            mLocateState = LocateState.LOCATING;
                            build();
                            notifyDataSetChanged();
                            if (mOnPickListener != null) {
                                mOnPickListener.onLocate();
                            }
                        }
                    }
                });
            }
        }
    }
}
