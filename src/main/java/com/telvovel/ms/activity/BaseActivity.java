package com.telvovel.ms.activity;

/**
 * Base activity of the signed-in screens: the user, the session timeout and the analytics view
 * name all come from {@link UserActivity}.
 */
public abstract class BaseActivity extends UserActivity
{
}
