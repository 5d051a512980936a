<#import "ccp_common.ftl" as ccp>
<@ccp.fileHeader file=apiName + ".c" use="a timer"/>

#include <xc.h>
#include "${apiName}.h"

<@ccp.functions/>
<#if settings.width16 == "true">

uint16_t ${prefix}${apiName}_Counter16BitGet(void)
{
    return CCP${instance}TMRL;
}

void ${prefix}${apiName}_Counter16BitSet(uint16_t value)
{
    CCP${instance}TMRL = value;
}
</#if>
<#if settings.width32 == "true">

uint32_t ${prefix}${apiName}_Counter32BitGet(void)
{
    uint16_t low = CCP${instance}TMRL;
    return ((uint32_t) CCP${instance}TMRH << 16) | low;
}

void ${prefix}${apiName}_Counter32BitSet(uint32_t value)
{
    CCP${instance}TMRH = (uint16_t) (value >> 16);
    CCP${instance}TMRL = (uint16_t) value;
}
</#if>
