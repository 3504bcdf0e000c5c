package com.trello.rxlifecycle2.components.support;

/**
 * Stand-in for RxLifecycle 2's RxAppCompatActivity, whose served AAR extends the old support
 * library's AppCompatActivity. It hands on to the served RxLifecycle 3, the same activity on AndroidX.
 */
public abstract class RxAppCompatActivity extends com.trello.rxlifecycle3.components.support.RxAppCompatActivity {
}
