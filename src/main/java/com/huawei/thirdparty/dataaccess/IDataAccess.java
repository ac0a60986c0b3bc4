/*
 * Binder IPC interface with a single call, query(key, defaultValue), which returns a string. Stub
 * is the service side: onTransact unpacks the two strings for transaction code 1, calls the
 * implementation's query and writes the result into the reply. Proxy is the client side: it
 * marshals the same strings in the same order and reads the result back. asInterface hands back
 * the local object when it lives in the same process and wraps the binder in a Proxy otherwise.
 * Both sides must use the same DESCRIPTOR, because enforceInterface checks the token that
 * writeInterfaceToken wrote.
 */
package com.huawei.thirdparty.dataaccess;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract interface IDataAccess
  extends IInterface
{
  public abstract String query(String key, String defaultValue)
    throws RemoteException;
  
  public static abstract class Stub
    extends Binder
    implements IDataAccess
  {
    private static final String DESCRIPTOR = "com.huawei.thirdparty.dataaccess.IDataAccess";
    static final int TRANSACTION_query = 1;
    
    public Stub()
    {
      // Registers this object under DESCRIPTOR so that queryLocalInterface in the same process
      // returns it directly, with no marshalling.
      attachInterface(this, DESCRIPTOR);
    }
    
    public static IDataAccess asInterface(IBinder binder)
    {
      if (binder == null) {
        return null;
      }
      IInterface localInterface = binder.queryLocalInterface(DESCRIPTOR);
      if ((localInterface != null) && ((localInterface instanceof IDataAccess))) {
        return (IDataAccess)localInterface;
      }
      return new Proxy(binder);
    }
    
    public IBinder asBinder()
    {
      return this;
    }
    
    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
      throws RemoteException
    {
      switch (code)
      {
      case TRANSACTION_query:
      {
        data.enforceInterface(DESCRIPTOR);
        // Reads in the order Proxy writes: the key first, then the default value.
        String result = query(data.readString(), data.readString());
        // Proxy's readException consumes this marker and rethrows any exception reported instead.
        reply.writeNoException();
        reply.writeString(result);
        return true;
      }
      // Answers the framework's descriptor query with the interface name.
      case INTERFACE_TRANSACTION: 
        reply.writeString(DESCRIPTOR);
        return true;
      default: 
        // Codes other than query and the descriptor query fall through to the default Binder
        // handling.
        return super.onTransact(code, data, reply, flags);
      }
    }
    
    private static class Proxy
      implements IDataAccess
    {
      private IBinder remote;
      
      Proxy(IBinder binder)
      {
        this.remote = binder;
      }
      
      public IBinder asBinder()
      {
        return this.remote;
      }
      
      public String getInterfaceDescriptor()
      {
        return DESCRIPTOR;
      }
      
      @Override
      public String query(String key, String defaultValue)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken(DESCRIPTOR);
          data.writeString(key);
          data.writeString(defaultValue);
          // Flags 0 makes the call synchronous, so it blocks until the reply is filled.
          this.remote.transact(TRANSACTION_query, data, reply, 0);
          reply.readException();
          return reply.readString();
        }
        finally
        {
          // Parcels go back to the pool even when transact or readException throws.
          reply.recycle();
          data.recycle();
        }
      }
    }
  }
}
