/*
 * Shows one mail that was passed as a Serializable argument, so the mail comes back when the
 * fragment is recreated. The date line reads "永久" for a mail that never expires. Otherwise it is
 * the start time in seconds formatted as yyyy年M月d日, with the month and day not zero-padded. The
 * back button calls finishUI.
 */
package org.cocos2dx.javascript.mail.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qh.desertroad.R;

import org.cocos2dx.javascript.base.BaseFragment;
import org.cocos2dx.javascript.mail.bean.Mail;
import org.cocos2dx.javascript.utils.LGDemoUtils;

/**
 * One mail: its title, date (or "永久") and content.
 */
public class MailDetailFragment extends BaseFragment {

    public static MailDetailFragment newInstance(Mail mail) {
        MailDetailFragment fragment = new MailDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("mail", mail);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.demo_mail_detail, container, false);
        // The argument is set only by newInstance, under the same "mail" key.
        Mail mail = (Mail) getArguments().getSerializable("mail");
        ((TextView) root.findViewById(R.id.demo_mail_detail_title)).setText(mail.getTitle());
        ((TextView) root.findViewById(R.id.demo_mail_detail_date)).setText(mail.forever ? "永久"
                : LGDemoUtils.getDate(mail.getStartTimeStamp(), "yyyy年M月d日"));
        ((TextView) root.findViewById(R.id.demo_mail_detail_content)).setText(mail.getContent());
        root.findViewById(R.id.demo_mail_detail_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For a detail opened through MailActivity.navigation, this pops back to the list;
                // with no back stack, it finishes the activity.
                finishUI();
            }
        });
        return root;
    }
}
