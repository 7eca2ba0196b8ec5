package com.talvefen.indelb.freezer.ui.activity;

/**
 * Calls loadData when run. Each run reloads the data again.
 */
class JiliangtongjiRefreshRunnable implements Runnable {
    final JiliangtongjiActivity_ activity;

    JiliangtongjiRefreshRunnable(JiliangtongjiActivity_ jiliangtongjiActivity_) {
        this.activity = jiliangtongjiActivity_;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.activity.loadData();
    }
}
