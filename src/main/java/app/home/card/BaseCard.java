/*
 * Base type for home cards: subclasses bind to a view, refresh, report a type, and may override
 * scanning.
 */
package app.home.card;

import android.content.Context;
import android.view.View;

public abstract class BaseCard
{

  public abstract void bindView( View rootView, Context context );

  public abstract void onRefresh();

  public void setScanning( boolean needScan )
  {
  }

  public abstract int getCardType();
}
