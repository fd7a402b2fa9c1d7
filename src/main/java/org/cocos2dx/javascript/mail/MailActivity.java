/*
 * Receives the mailbox JSON in its intent and puts a MailPanelFragment built from it into the
 * content view. Fragments then open further panels over that one through navigation.
 */
package org.cocos2dx.javascript.mail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import org.cocos2dx.javascript.mail.fragment.MailPanelFragment;

/**
 * Hosts the mailbox: the mail list first, each mail's detail over it.
 */
public class MailActivity extends FragmentActivity {
    private static final String KEY_MAIL_JSON = "key_mail_json";

    public static void go(Context context, String mailJson) {
        Intent intent = new Intent(context, MailActivity.class);
        intent.putExtra(KEY_MAIL_JSON, mailJson);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation, the fragment manager restores the panel itself; adding it again would
        // stack a second panel.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, MailPanelFragment.newInstance(getIntent().getStringExtra(KEY_MAIL_JSON)))
                    .commit();
        }
    }

    /**
     * Shows to over from; back returns to from.
     */
    public void navigation(Fragment from, Fragment to) {
        // hide keeps the list's view under the new panel. The back-stack entry undoes both the
        // hide and the add, and this entry is what BaseFragment.finishUI pops.
        getSupportFragmentManager().beginTransaction()
                .hide(from)
                .add(android.R.id.content, to)
                .addToBackStack(null)
                .commit();
    }
}
