package com.huawei.thirdparty.dataaccess;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract interface IDataAccess
  extends IInterface
{
  public abstract String query(String first, String second)
    throws RemoteException;
  
  public static abstract class Stub
    extends Binder
    implements IDataAccess
  {
    private static final String DESCRIPTOR = "com.huawei.thirdparty.dataaccess.IDataAccess";
    static final int TRANSACTION_query = 1;
    
    public Stub()
    {
      attachInterface(this, "com.huawei.thirdparty.dataaccess.IDataAccess");
    }
    
    public static IDataAccess asInterface(IBinder binder)
    {
      if (binder == null) {
        return null;
      }
      IInterface localInterface = binder.queryLocalInterface("com.huawei.thirdparty.dataaccess.IDataAccess");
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
      case 1:
      {
        data.enforceInterface("com.huawei.thirdparty.dataaccess.IDataAccess");
        String result = query(data.readString(), data.readString());
        reply.writeNoException();
        reply.writeString(result);
        return true;
      }
      // IBinder.INTERFACE_TRANSACTION
      case 1598968902: 
        reply.writeString("com.huawei.thirdparty.dataaccess.IDataAccess");
        return true;
      default: 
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
        return "com.huawei.thirdparty.dataaccess.IDataAccess";
      }
      
      @Override
      public String query(String first, String second)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.huawei.thirdparty.dataaccess.IDataAccess");
          data.writeString(first);
          data.writeString(second);
          this.remote.transact(1, data, reply, 0);
          reply.readException();
          String result = reply.readString();
          return result;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
    }
  }
}
