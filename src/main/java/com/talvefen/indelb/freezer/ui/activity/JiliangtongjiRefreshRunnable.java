package com.talvefen.indelb.freezer.ui.activity;

/**
 * Runs the superclass loadData, which sends the power requests, once when run.
 */
class JiliangtongjiRefreshRunnable implements Runnable {
    final JiliangtongjiActivity_ activity;

    JiliangtongjiRefreshRunnable(JiliangtongjiActivity_ jiliangtongjiActivity_) {
        this.activity = jiliangtongjiActivity_;
    }

    @Override // java.lang.Runnable
    public void run() {
        JiliangtongjiActivity_.runSuperLoadData(this.activity);
    }
}
