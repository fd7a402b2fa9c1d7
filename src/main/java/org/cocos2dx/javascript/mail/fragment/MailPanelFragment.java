/*
 * Shows a list of mail titles built from a JSON string passed in the fragment arguments, with a
 * red dot on each unread mail. Read flags are merged with the ones saved on the device and written
 * back before the list is shown. Tapping a row marks that mail read, both in memory and in
 * storage, and asks the hosting MailActivity to open its detail screen. After the first layout
 * pass, the root's width and height are swapped if the orientation differs from the stored layout
 * state, and the rows are rebound so title widths follow the orientation.
 */
package org.cocos2dx.javascript.mail.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import com.qh.desertroad.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.cocos2dx.javascript.base.BaseFragment;
import org.cocos2dx.javascript.mail.LGMailUtils;
import org.cocos2dx.javascript.mail.MailActivity;
import org.cocos2dx.javascript.mail.bean.Mail;
import org.cocos2dx.javascript.utils.LGDemoUtils;
import org.json.JSONObject;

public class MailPanelFragment extends BaseFragment {
    private View mCloseView;
    private RecyclerView mRv;
    private View mRoot;

    /**
     * The JSON is kept in the arguments under "mail_list", which is the key getMails reads back.
     */
    public static MailPanelFragment newInstance(String mailJson) {
        MailPanelFragment mailPanelFragment = new MailPanelFragment();
        Bundle bundle = new Bundle();
        bundle.putString("mail_list", mailJson);
        mailPanelFragment.setArguments(bundle);
        return mailPanelFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRoot = inflater.inflate(R.layout.demo_mail_panel, container, false);
        initView();
        initListener();
        return mRoot;
    }

    private void initView() {
        mCloseView = mRoot.findViewById(R.id.demo_mail_close);
        mRv = mRoot.findViewById(R.id.demo_mail_panel_rv);
        mRv.setLayoutManager(new LinearLayoutManager(getContext()));
        mRv.setAdapter(new MailListAdapter(getMails()));
        // Runs once: the listener removes itself on the first pre-draw, so the orientation check
        // happens after the first layout only.
        mRoot.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                mRoot.getViewTreeObserver().removeOnPreDrawListener(this);
                LayoutState layoutState;
                if (isPortrait()) {
                    layoutState = LayoutState.PORTRAIT;
                } else {
                    layoutState = LayoutState.LANDSCAPE;
                }
                if (mLayoutState != layoutState) {
                    onOrientationChanged(isPortrait());
                    mLayoutState = layoutState;
                }
                // Returning false cancels this drawing pass, so the frame is drawn again with any
                // swapped size.
                return false;
            }
        });

    }

    protected List<Mail> getMails() {
        // Without arguments the panel shows an empty list instead of failing.
        if (getArguments() == null)
            return new ArrayList<>();
        return loadReadState(LGMailUtils.buildMails(getArguments().getString("mail_list")));
    }

    /**
     * Stored state decides a mail's read flag; a mail with no stored entry falls back to hasAck().
     * The saved JSON is rebuilt from the current mails only. For example, stored
     * {"1":true,"9":false} with mails 1 and 2, where mail 2 has no ack, gives mail 1 read and mail
     * 2 unread, and saves {"1":true,"2":false}, dropping "9".
     */
    private List<Mail> loadReadState(List<Mail> mails) {
        JSONObject stored = LGMailUtils.loadReadState(getContext());
        Iterator<String> keys = stored.keys();
        Map<String, Boolean> readStates = new HashMap<>();
        while (keys.hasNext()) {
            String key = keys.next();
            // A stored value that is not a boolean reads as false, meaning unread.
            boolean value = stored.optBoolean(key, false);
            readStates.put(key, value);
        }

        Map<String, Boolean> latestStates = new HashMap<>();
        for (Mail mail : mails) {
            String key = mail.getId() + "";
            if (readStates.containsKey(key)) {
                mail.hasRead = Objects.requireNonNull(readStates.get(key));
                latestStates.put(key, mail.hasRead);
            } else {
                mail.hasRead = mail.hasAck();
                latestStates.put(key, mail.hasRead);
            }
        }

        JSONObject latest = new JSONObject();
        for (Map.Entry<String, Boolean> entry : latestStates.entrySet()) {
            try {
                latest.put(entry.getKey(), entry.getValue());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        LGMailUtils.saveReadState(getContext(), latest);
        return mails;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    private void initListener() {
        mCloseView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishUI();
            }
        });
    }

    /**
     * The dot is hidden and hasRead is set in memory as well as saved, so a later rebind of this
     * row keeps it hidden.
     */
    void onClickMail(Mail mail, View redDot) {
        Fragment detailFragment = MailDetailFragment.newInstance(mail);
        redDot.setVisibility(View.GONE);
        LGMailUtils.saveReadState(redDot.getContext(), mail.getId() + "", true);
        mail.hasRead = true;

        navigation(detailFragment);
    }

    class MailListAdapter extends RecyclerView.Adapter {
        private List<Mail> mails;

        public MailListAdapter(List<Mail> mails) {
            this.mails = mails;
        }

        @Override
        @NonNull
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return createTitleViewHolder(parent, viewType);
        }

        @NonNull
        public MailTitleViewHolder createTitleViewHolder(@NonNull ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.demo_mail_item_title, parent, false);
            return new MailTitleViewHolder(v);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            bindViewHolder((MailTitleViewHolder) holder, position);
        }

        public void bindViewHolder(@NonNull MailTitleViewHolder holder, int position) {
            holder.bindMail(mails.get(position));
            // The listener reads the mail at the position captured for this bind, so it is set
            // again on every bind.
            holder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickMail(mails.get(position), holder.redDot);
                }
            });
            // Title width depends on orientation and is applied at bind time, which is why
            // onOrientationChanged rebinds every row.
            if (isPortrait()) {
                adjustWidth(holder.titleView, 205);
            } else {
                adjustWidth(holder.titleView, 350);
            }
        }

        @Override
        public int getItemCount() {
            return mails != null ? mails.size() : 0;
        }
    }

    class MailTitleViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView, dateView;
        View rootView;
        ImageView redDot;

        public MailTitleViewHolder(@NonNull View itemView) {
            super(itemView);
            rootView = itemView;
            titleView = itemView.findViewById(R.id.tv_mail_title);
            dateView = itemView.findViewById(R.id.tv_mail_date);
            redDot = itemView.findViewById(R.id.iv_mail_red_dot);
        }

        public void bindMail(Mail mail) {
            if (mail.hasRead) {
                redDot.setVisibility(View.GONE);
            } else {
                redDot.setVisibility(View.VISIBLE);
            }

            titleView.setText(mail.getTitle());
            // Mails marked forever show a fixed label instead of a date; others show their start
            // time as month and day.
            if (mail.forever) {
                dateView.setText("永久");
            } else {
                dateView.setText(LGDemoUtils.getDate(mail.getStartTimeStamp(), "M月d日"));
            }
        }
    }

    public void navigation(Fragment fragment) {
        // When the host is not a MailActivity, the click does nothing beyond marking the mail
        // read.
        if (getActivity() != null && getActivity() instanceof MailActivity) {
            ((MailActivity) getActivity()).navigation(this, fragment);
        }
    }

    @Override
    protected void onOrientationChanged(boolean isPortrait) {
        super.onOrientationChanged(isPortrait);
        // Guards calls that arrive before onCreateView has inflated the root.
        if (mRoot == null) {
            return;
        }
        // Width and height are exchanged rather than recomputed, so the panel keeps its size but
        // turns to match the new orientation.
        int width = mRoot.getLayoutParams().width;
        int height = mRoot.getLayoutParams().height;
        mRoot.getLayoutParams().width = height;
        mRoot.getLayoutParams().height = width;
        mRoot.setLayoutParams(mRoot.getLayoutParams());
        if (mRv.getAdapter() != null) {
            mRv.getAdapter().notifyDataSetChanged();
        }
    }
}
