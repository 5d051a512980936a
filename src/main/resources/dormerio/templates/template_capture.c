<#import "ccp_common.ftl" as ccp>
<@ccp.fileHeader file=apiName + ".c" use="an input capture"/>

#include <xc.h>
#include "${apiName}.h"

<@ccp.functions/>
<#if settings.width16 == "true">

uint16_t ${prefix}${apiName}_Data16BitRead(void)
{
    return CCP${instance}BUFL;
}
</#if>
<#if settings.width32 == "true">

uint32_t ${prefix}${apiName}_Data32BitRead(void)
{
    uint16_t low = CCP${instance}BUFL;
    return ((uint32_t) CCP${instance}BUFH << 16) | low;
}
</#if>
