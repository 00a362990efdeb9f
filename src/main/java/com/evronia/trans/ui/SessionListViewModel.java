/*
 * Holds the session list for a list screen and the selection state shown over it. Selection flags
 * live on each MySession, and selectedCount is set or recomputed after every change to them.
 * loadSessions fills the list from SessionStore on the calling thread. deleteSessions removes
 * sessions from the store on an io thread, then shrinks the list and publishes the new state on
 * the main thread. Observers learn of list changes through the loaded flag, of mode changes
 * through selectMode, and of the selection size through selectedCount.
 */
package com.evronia.trans.ui;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.evronia.trans.db.MySession;
import com.evronia.trans.db.SessionStore;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class SessionListViewModel extends AndroidViewModel {
    /**
     * Set to true after each load or delete as a signal that getSessions has new contents; nothing
     * here ever sets it to false.
     */
    private MutableLiveData sessionsLoaded = new MutableLiveData();
    private List sessions = new ArrayList();
    /**
     * Starts at 0, so isAllSelected can unbox it before any selection change.
     */
    private MutableLiveData selectedCount = new MutableLiveData(0);
    /**
     * Has no initial value, so its observers receive nothing until setSelectMode or a delete sets
     * it.
     */
    private MutableLiveData selectMode = new MutableLiveData();

    public SessionListViewModel(Application application) {
        super(application);
    }

    /**
     * Walks every session, so each recount is linear in the list size.
     */
    private int countSelected() {
        int count = 0;
        for (MySession s : (List<MySession>) sessions) {
            if (s.getSelected()) {
                count++;
            }
        }
        return count;
    }

    @Override
    protected void onCleared() {
        super.onCleared();

    }

    public void clearSelection() {
        for (MySession s : (List<MySession>) sessions) {
            s.setSelected(false);
        }
        selectedCount.setValue(0);
    }

    public void deleteSessions(int index) { // index = -1 表示删除所有选中的记录
        // An out-of-range index other than -1 deletes nothing but still reaches the consumer,
        // which republishes loaded, leaves select mode and recounts.
        Single.create(new SingleOnSubscribe() {
            @Override
            public void subscribe(SingleEmitter emitter) {
                // Built inside subscribe(), so it reflects the selection when that code runs, not
                // when deleteSessions was called.
                List toDelete = new ArrayList();
                if (index == -1) {
                    for (MySession s : (List<MySession>) sessions) {
                        if (s.getSelected()) {
                            toDelete.add(s);
                        }
                    }
                } else {
                    if (index >= 0 && index < sessions.size()) {
                        toDelete.add((MySession) sessions.get(index));
                    }
                }
                // The store removal runs on the io thread before the in-memory list is touched on
                // the main thread.
                SessionStore.getInstance().removeSessions(toDelete);
                emitter.onSuccess(toDelete);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {
            @Override
            public void accept(Object deleted) {
                // sessions shrinks here, on the main thread that reads it, before the rest is set.
                sessions.removeAll((List) deleted);
                sessionsLoaded.setValue(true);
                // Every delete ends select mode, including a single-index delete.
                selectMode.setValue(false);
                // This is a recount rather than a reset to 0, because a single-index delete can
                // leave other sessions selected.
                selectedCount.setValue(countSelected());
            }
        });
    }


    /**
     * Returns the list itself, not a copy, so callers see later loads and deletions.
     */
    public List getSessions() {
        return sessions;
    }

    public LiveData getLoaded() {
        return sessionsLoaded;
    }

    public LiveData getSelectMode() {
        return selectMode;
    }

    /**
     * An out-of-range index gives null instead of throwing.
     */
    public MySession getSession(int index) {
        if (index < 0 || index >= sessions.size()) {
            return null;
        }
        return (MySession) sessions.get(index);
    }

    public LiveData getSelectedCount() {
        return selectedCount;
    }

    public boolean isAllSelected() {
        // Compares counts only; with an empty list and a count of 0 this returns true.
        return ((Integer) selectedCount.getValue()).intValue() == sessions.size();
    }

    /**
     * selectedCount is left as it was; only the list and the loaded flag change.
     */
    public void loadSessions() {
        List list = SessionStore.getInstance().getAllSessions();
        sessions.clear();
        sessions.addAll(list);
        sessionsLoaded.setValue(true);
    }

    public void deselectAll() {
        for (MySession s : (List<MySession>) sessions) {
            s.setSelected(false);
        }
        selectedCount.setValue(0);
    }

    /**
     * Sets the count directly to the list size instead of recounting, e.g. 5 sessions give 5.
     */
    public void selectAll() {
        for (MySession s : (List<MySession>) sessions) {
            s.setSelected(true);
        }
        selectedCount.setValue(sessions.size());
    }

    /**
     * When leaving select mode, every flag is cleared first, so selectedCount is already 0 when
     * selectMode observers hear false.
     */
    public void setSelectMode(boolean flag) {
        if (!flag) {
            deselectAll();
        }
        selectMode.setValue(flag);
    }

    /**
     * Flips one flag and recounts the whole list; an out-of-range index changes nothing and
     * publishes nothing.
     */
    public void toggleSelection(int index) {
        if (index < 0 || index >= sessions.size()) {
            return;
        }
        MySession s = (MySession) sessions.get(index);
        s.setSelected(!s.getSelected());
        selectedCount.setValue(countSelected());
    }
}
