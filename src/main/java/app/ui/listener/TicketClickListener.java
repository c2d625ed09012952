package app.ui.listener;

import androidx.appcompat.app.AppCompatActivity;

import com.talnora.otg.mms.model.view.MMSTicket;

public interface TicketClickListener {

    public void clickOnHappyCode(MMSTicket mmsTicket);

    public void clickOnTicket(MMSTicket mmsTicket);

    /**
     * targetActivity must be an AppCompatActivity subclass; the four-argument form adds the row position and a boxed replace
     * flag.
     */
    public void clickOnTicket(MMSTicket mmsTicket, Class<? extends AppCompatActivity> targetActivity);

    public void clickOnTicket(int position, MMSTicket mmsTicket, Boolean replace, Class<? extends AppCompatActivity> targetActivity);

}
